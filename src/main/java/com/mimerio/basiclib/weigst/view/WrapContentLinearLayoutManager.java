/*
 * A LinearLayoutManager subtype used by the base lists; its only constructor passes every argument
 * straight to the parent.
 */
package com.mimerio.basiclib.weigst.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 基类列表使用的 LinearLayoutManager
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
