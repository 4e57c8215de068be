// Stands in for the XLoadingView library, which no registry serves: a FrameLayout that swaps between its content and the app's loading, empty, error and no-network layouts.
package com.mfc.mylibrary.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.txassistant.R;

public class XLoadingView extends FrameLayout {
    private final SparseArray<View> stateViews = new SparseArray<>();
    private View contentView;
    private OnClickListener retryListener;

    public XLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the content, hidden behind the loading view until the screen shows its state. */
    public void setContentViews(View view) {
        contentView = view;
        addView(view);
        showLoading();
    }

    /** Clicks on R.id.xloading_retry in the error and no-network layouts. */
    public void setOnRetryClickListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        show(inflate(R.layout.layout_prograssbar));
    }

    public void showEmpty() {
        show(inflate(R.layout.layout_emptyview));
    }

    public void showError() {
        show(inflate(R.layout.layout_errorview));
    }

    public void showNoNetwork() {
        show(inflate(R.layout.layout_nonetworkview));
    }

    public void showContent() {
        show(contentView);
    }

    private View inflate(int layoutRes) {
        View view = stateViews.get(layoutRes);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
            View retry = view.findViewById(R.id.xloading_retry);
            if (retry != null) {
                retry.setOnClickListener(v -> {
                    if (retryListener != null) retryListener.onClick(v);
                });
            }
            addView(view);
            stateViews.put(layoutRes, view);
        }
        return view;
    }

    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
        }
    }
}
