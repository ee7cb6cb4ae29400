/*
 * Adds no behaviour to MultipleStatusView, only its two constructors, under another class name.
 */
package com.mimerio.basiclib.weigst.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fragment 用的多状态布局，与 MultipleStatusView 同一实现
 */
public class MultipleStatusReView extends MultipleStatusView {

    public MultipleStatusReView(Context context) {
        super(context);
    }

    public MultipleStatusReView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
