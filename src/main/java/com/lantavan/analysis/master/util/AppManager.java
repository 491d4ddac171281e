/*
 * Keeps open activities on one eagerly created stack and closes them through removeActivity, which
 * drops the entry and finishes the activity; finishActivity and finishCurrentActivity both lead
 * there.
 */
package com.lantavan.analysis.master.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the open screens in start order; BaseActivity adds each one when it is created.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Takes the screen off the stack and closes it. */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // An activity that is already finishing is only dropped from the stack, and a null entry
        // is skipped.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivity(Activity activity) {
        removeActivity(activity);
    }

    public void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            // The top of the stack is the activity added most recently.
            removeActivity(activities.peek());
        }
    }
}
