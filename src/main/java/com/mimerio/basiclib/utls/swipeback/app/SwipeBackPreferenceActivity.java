/*
 * Gives a PreferenceActivity swipe-to-close behaviour by handing the work to a
 * SwipeBackActivityHelper. The helper is created in onCreate and finishes its setup in
 * onPostCreate. The swipe accessors and the findViewById fallback all go through it. It must exist
 * before getSwipeBackLayout, setSwipeBackEnable or scrollToFinishActivity are called, or they fail
 * on a null helper.
 */
package com.mimerio.basiclib.utls.swipeback.app;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;

import com.mimerio.basiclib.utls.swipeback.SwipeBackLayout;

/**
 * 支持滑动返回的PreferenceActivity基类
 */
public class SwipeBackPreferenceActivity extends PreferenceActivity
        implements SwipeBackActivityBase {
  // <editor-fold defaultstate="collapsed" desc="成员变量">
  private SwipeBackActivityHelper mHelper;
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="生命周期">
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Created after super.onCreate, so the activity window exists by the time onActivityCreate
    // runs.
    mHelper = new SwipeBackActivityHelper(this);
    mHelper.onActivityCreate();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    mHelper.onPostCreate();
  }

  @Override
  public View findViewById(int id) {
    View v = super.findViewById(id);
    // mHelper is still null during super.onCreate, so lookups made from there skip the fallback.
    // Views that the normal lookup misses are then searched in the helper.
    if (v == null && mHelper != null) {
      return mHelper.findViewById(id);
    }
    return v;
  }
  // </editor-fold>

  // <editor-fold defaultstate="collapsed" desc="滑动事件回调">
  @Override
  public SwipeBackLayout getSwipeBackLayout() {
    return mHelper.getSwipeBackLayout();
  }

  @Override
  public void setSwipeBackEnable(boolean enable) {
    // Turns the gesture on or off without detaching the swipe layout.
    getSwipeBackLayout().setEnableGesture(enable);
  }

  @Override
  public void scrollToFinishActivity() {
    getSwipeBackLayout().scrollToFinishActivity();
  }
  // </editor-fold>
}
