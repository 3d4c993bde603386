/*
 * Lazily created singleton that keeps added activities in a stack.
 */
package com.jalvebex.mall.managers;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        // The instance is created on the first call, and every later call returns that one.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Pushes onto the top, so the most recently added activity is last in the stack.
        activityStack.add(activity);
    }
}
