/*
 * Lazily creates one shared instance on the first getInstance call and keeps a public Stack of
 * activities. Activities are appended on add and removed by identity.
 */
package com.android.farming.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 * BaseActivity adds every screen in onCreate and removes it in onDestroy, so activityStack holds
 * the screens that are alive, oldest first.
 */
public class AppManager {

    public Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Removing an activity that is not in the stack changes nothing, and null is ignored.
            activityStack.remove(activity);
        }
    }
}
