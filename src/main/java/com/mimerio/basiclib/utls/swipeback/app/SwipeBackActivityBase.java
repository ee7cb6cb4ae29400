/*
 * What an activity offers for its swipe-back layout: get it, toggle the gesture, slide out to
 * finish.
 */
package com.mimerio.basiclib.utls.swipeback.app;

import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;

/**
 * 支持滑动返回的 Activity 共有的方法
 */
public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
