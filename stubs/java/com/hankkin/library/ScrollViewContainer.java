package com.hankkin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for ScrollViewContainer of com.hankkin.library, which no registry serves: holds the
 * detail screen's scroll views one page above the other, each as tall as the container, and
 * shows one of them. Pulling up past the end of the upper one drags in the lower one, pulling
 * down past the top of the lower one drags back the upper one; released after a quarter of the
 * height, the drag turns the page, otherwise it springs back.
 */
public class ScrollViewContainer extends RelativeLayout {

    private int page;
    private float offset;
    private float lastY;
    private boolean dragging;

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int top = (int) (offset - page * height);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, top + i * height, r - l, top + (i + 1) * height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                View shown = getChildAt(page);
                if (!dragging && getChildCount() > 1 && (page == 0 ? dy < 0 && !shown.canScrollVertically(1)
                        : dy > 0 && !shown.canScrollVertically(-1))) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    offset = page == 0 ? Math.min(0, offset + dy) : Math.max(0, offset + dy);
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    if (Math.abs(offset) > getHeight() / 4f) {
                        page = 1 - page;
                    }
                    offset = 0;
                    dragging = false;
                    requestLayout();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
