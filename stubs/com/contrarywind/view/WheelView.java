// Stands in for the WheelView library, which no registry serves: draws the current item and its neighbours as text; a drag or tap moves it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private int textXOffset;
    private float downY;
    private int downItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int old = getCurrentItem();
        this.currentItem = currentItem;
        invalidate();
        // The library's setCurrentItem does not call the listener; this stub calls it whenever the
        // wrapped or clamped item changes.
        if (listener != null && getCurrentItem() != old) listener.onItemSelected(getCurrentItem());
    }

    /** The kept item, wrapped (cyclic) or clamped into the adapter's range; 0 when there are no items. */
    public int getCurrentItem() {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return 0;
        return cyclic ? (currentItem % count + count) % count : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in dp, as the library takes it. */
    public void setTextSize(float size) {
        if (size > 0) paint.setTextSize(getResources().getDisplayMetrics().density * size);
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        int current = getCurrentItem();
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = -VISIBLE / 2; i <= VISIBLE / 2; i++) {
            int index = current + i;
            if (cyclic) index = (index % count + count) % count;
            else if (index < 0 || index >= count) continue;
            Object item = adapter.getItem(index);
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(item == null ? "" : item.toString(), getWidth() / 2f + textXOffset, baseline + i * itemHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = getCurrentItem();
                return true;
            // The item follows the finger row by row only while it drags; the library also flings
            // with inertia and eases onto a row.
            case MotionEvent.ACTION_MOVE:
                currentItem = downItem + Math.round((downY - event.getY()) / itemHeight());
                currentItem = getCurrentItem();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A tap picks the row under the finger.
                    currentItem = downItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    currentItem = getCurrentItem();
                    invalidate();
                }
                if (listener != null && getCurrentItem() != downItem) listener.onItemSelected(getCurrentItem());
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
