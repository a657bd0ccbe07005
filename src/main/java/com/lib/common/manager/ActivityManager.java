package com.lib.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * The stack of live activities, kept by the lifecycle callbacks the application registers.
 */
public class ActivityManager {

    private static final ActivityManager instance = new ActivityManager();

    private final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public static Application.ActivityLifecycleCallbacks getActivityCallBack() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                instance.activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity moves to the top of the stack.
                instance.activities.remove(activity);
                instance.activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                instance.activities.remove(activity);
            }
        };
    }

    /**
     * The activity on top, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }

    /**
     * The activity below the top one, or null when there is none.
     */
    public Activity preActivity() {
        return activities.size() < 2 ? null : activities.get(activities.size() - 2);
    }
}
