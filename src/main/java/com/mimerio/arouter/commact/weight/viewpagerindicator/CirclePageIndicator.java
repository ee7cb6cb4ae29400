/*
 * Draws one circle per ViewPager page, filled for the selected page and outlined for the rest,
 * centred in the view. setViewPager registers this view as the pager's page-change listener and
 * takes the starting page; onPageSelected then updates the current page and redraws. Every page
 * event is passed on to the listener given to setOnPageChangeListener, so code that needs page
 * events registers there.
 */
package com.mimerio.arouter.commact.weight.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页码圆点：每页一个圆，当前页实心；翻页事件同时转给 setOnPageChangeListener 设置的监听
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    /**
     * The fill paint marks the selected page and the stroke paint draws the others' 2-pixel
     * outlines; both are white.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    /**
     * Canvas pixels, not dp: 3 and 10 stay the same on every screen density.
     */
    private float radius = 3f;
    private float padding = 10f;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager first stops it from still moving the dots.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's current item so the right dot is filled before any page change.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * 相邻两圆之间的间距
     */
    public void setPadding(float padding) {
        // A float overload separate from View.setPadding(int, int, int, int); it changes only the
        // gap between circles, not the view's own padding.
        this.padding = padding;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        // Only a redraw; onDraw reads the count from the adapter each time, so this is enough
        // after the page count changes.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a pager with an adapter is attached.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float step = radius * 2 + padding;
        // step is one diameter plus one gap, and the row is count * step minus the last gap wide,
        // so x is the first centre. Example: width 100, radius 3, padding 10 and count 3 give step
        // 16 and x = (100 - 48 + 10) / 2 + 3 = 34, with centres at 34, 50 and 66.
        float x = (getWidth() - step * count + padding) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0..count-1, every circle is drawn outlined.
            canvas.drawCircle(x + step * i, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection moves the filled dot; scroll offsets do not animate it.
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
