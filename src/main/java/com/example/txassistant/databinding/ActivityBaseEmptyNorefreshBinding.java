/*
 * Inflates or binds the activity_base_empty_norefresh layout and exposes its root and three
 * children by ID. Both inflate overloads end in bind, which checks the children in a fixed order:
 * rl_bottom, then rl_titlebar, then view_statusbar. The first absent one ends the search and is
 * reported by name; if all three are present the binding is built. llContentT is the root view,
 * not a separate child.
 */
package com.example.txassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.txassistant.R;

public final class ActivityBaseEmptyNorefreshBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContentT;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTitlebar;

    @NonNull
    public final View viewStatusbar;

    private ActivityBaseEmptyNorefreshBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout llContentT, @NonNull RelativeLayout rlBottom,
                                              @NonNull RelativeLayout rlTitlebar, @NonNull View viewStatusbar) {
        this.rootView = rootView;
        this.llContentT = llContentT;
        this.rlBottom = rlBottom;
        this.rlTitlebar = rlTitlebar;
        this.viewStatusbar = viewStatusbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseEmptyNorefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseEmptyNorefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute the root's layout parameters; attaching waits for the
        // addView call, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_base_empty_norefresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseEmptyNorefreshBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after any break it names exactly the view that
        // came back null, and the code after the block turns it into the error message.
        missingId: {
            // Because llContentT is the cast root, the root must be a LinearLayout; any other type
            // fails here with ClassCastException instead of reaching the missing-ID path.
            LinearLayout llContentT = (LinearLayout) rootView;

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_titlebar;
            RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitlebar == null) {
                break missingId;
            }

            id = R.id.view_statusbar;
            View viewStatusbar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusbar == null) {
                break missingId;
            }

            return new ActivityBaseEmptyNorefreshBinding((LinearLayout) rootView, llContentT,
                    rlBottom, rlTitlebar, viewStatusbar);
        }
        // If rl_bottom is absent, the search stops at once and only rl_bottom is reported, even if
        // the other two are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
