/*
 * Wraps an Activity's content so that a drag starting within 20 dp of the left edge moves the page
 * right with the finger. On release or cancel, a page moved more than 30% of this layout's width
 * slides off to the right and the activity finishes; otherwise it slides back to 0.
 * attachToActivity must run once the decor view already holds the content, and
 * scrollToFinishActivity can also be called directly.
 */
package com.mimerio.basiclib.utls.swipeback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回布局：从左边缘向右拖动页面，超过三分之一宽度松手即滑出并关闭 Activity，否则弹回
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Example: on a layout 1080 pixels wide the page must be dragged more than 324 pixels to
     * close.
     */
    private static final float FINISH_FRACTION = 0.3f;

    private final int edgeSize;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;
    private boolean dragging;
    /**
     * x of the down event that began the drag; moves are measured from it.
     */
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        // 20 dp converted to pixels once, e.g. 60 pixels at density 3.
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 把 Activity 的内容移入本布局
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Moves the decor's first child into this layout and puts this layout into the decor, so
        // all of the content moves together when translated; until this runs, content is null and
        // no drag can start.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * 滑出页面后关闭 Activity
     */
    public void scrollToFinishActivity() {
        // Slides to the full width and finishes in onAnimationEnd. The listener stays on the
        // view's animator after the animation ends.
        content.animate().translationX(getWidth()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.finish();
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only a down inside the edge strip starts a drag; x is in this layout's coordinates.
        if (enableGesture && content != null && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getX() <= edgeSize) {
            dragging = true;
            downX = event.getX();
        }
        // Once dragging, returning true takes the rest of the gesture from child views so the
        // moves reach onTouchEvent.
        return dragging || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that did not start at the edge are handled as plain FrameLayout touches.
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger relative to the down point and never goes below 0, so
                // dragging left does nothing.
                content.setTranslationX(Math.max(0, event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content.getTranslationX() > getWidth() * FINISH_FRACTION) {
                    scrollToFinishActivity();
                } else {
                    // setListener(null) removes the finishing listener an earlier slide-out left
                    // on this animator, so springing back does not close the activity.
                    content.animate().translationX(0).setListener(null).start();
                }
                break;
        }
        // Every event is consumed while dragging.
        return true;
    }
}
