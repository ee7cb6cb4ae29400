/*
 * Process-wide singleton holding a stack of the activities passed to addActivity, so
 * finshAllActivity can finish each one not already finishing and then empty the stack.
 */
package com.mimerio.basiclib;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的 Activity 栈，退出登录后可一次全部关闭
 */
public class AppManager {
    private static final AppManager appManager = new AppManager();
    /**
     * The only removal is the clear in finshAllActivity; an activity added twice is stored twice.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 关闭所有 Activity
     */
    public void finshAllActivity() {
        for (Activity activity : activityStack) {
            // Activities already finishing are skipped so finish is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
