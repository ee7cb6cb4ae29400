/*
 * A plain View subclass whose three constructors cover creation in code and inflation from a
 * layout, with or without a default style attribute.
 */
package com.mimerio.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码动画视图
 */
public class ScanAnimationView extends View {

    public ScanAnimationView(Context context) {
        super(context);
    }

    public ScanAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
