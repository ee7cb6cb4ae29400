/*
 * An ImageView that zooms and pans through a Matrix. The pinch detector and the gesture detector
 * both write into the shared zoom matrix and scale field, through zoomTo or a direct translation.
 * apply then rebuilds the image matrix as a fit-center base followed by that zoom. Until apply
 * first runs, the view draws with FIT_CENTER; after that, its scale type is MATRIX. Every touch
 * goes to both detectors, and while zoomed the parent is asked not to take the touch stream.
 */
package com.mimerio.basicres.weigst;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放（1 到 4 倍），双击在原始大小与 2 倍之间切换，放大后可拖动
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Holds only the user's zoom and pan on top of the fit-center base; identity means the picture
     * is just fitted.
     */
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Current zoom factor, kept between 1 and 4 by zoomTo and used to decide whether drags pan.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so it multiplies the
                // current scale rather than replacing it.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes back to 1; otherwise the picture zooms to 2, centered on
                // the tapped point.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the picture already fits the view, so drags are not consumed and
                // nothing moves.
                if (scale <= 1f) {
                    return false;
                }
                // Scroll distances are old position minus new, so negating them moves the picture
                // with the finger.
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    private void zoomTo(float target, float focusX, float focusY) {
        // The target is clamped first and the matrix is scaled by its ratio to the current scale.
        // For example, at scale 2 a pinch factor of 3 asks for 6; this is clamped to 4, and a
        // scale of 2 is posted around the focus point.
        float next = Math.max(1f, Math.min(MAX_SCALE, target));
        zoom.postScale(next / scale, next / scale, focusX, focusY);
        scale = next;
        if (scale == 1f) {
            // Back at scale 1 any leftover pan is dropped, so the picture returns exactly to the
            // centered fit.
            zoom.reset();
        }
        apply();
    }

    /**
     * 在适应控件的基础矩阵上叠加缩放和平移
     */
    private void apply() {
        Drawable drawable = getDrawable();
        // With no drawable or no laid-out size there is nothing to fit, so nothing is applied; the
        // zoom matrix keeps the change for the next call.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix base = new Matrix();
        base.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        base.postConcat(zoom);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(base);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f) {
            // While zoomed, this stops the parent from intercepting drags that are meant for
            // panning.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of each gesture coming to this view, even when neither
        // detector used the event.
        return true;
    }
}
