/*
 * Keeps one process-wide list of activities in the order they were added, so that one or all of
 * them can be finished from anywhere. getInstance builds the single instance lazily under the
 * class lock, but the list itself is not synchronized.
 */
package com.zenmevan;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的 Activity 栈
 */
public class AppManager {

    private static AppManager instance;
    /**
     * ArrayList allows duplicates; remove(Object) drops only the first equal entry.
     */
    private final List<Activity> activityStack = new ArrayList<Activity>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束并移出指定的 Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is not asked to finish again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        // Loops over a copy so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared in full, including entries that were already finishing.
        activityStack.clear();
    }
}
