package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Stand-in for the Sophix SDK's stub application (not served): it creates the real application
 * named by the nested {@link SophixEntry} class, attaches it to the same base context, puts it
 * where the host keeps its application (ActivityThread on a device; Robolectric's
 * RuntimeEnvironment when that is the host), and runs its onCreate. A host that records its application only
 * after onCreate (Robolectric) hands activities this stub: each activity is given the real application before it
 * is created.
 */
public class SophixApplication extends Application {
    private Application real;
    private boolean recorded;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> c : getClass().getDeclaredClasses()) {
                SophixEntry entry = c.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    real = entry.value().newInstance();
                }
            }
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(real, base);
            swapIn();
        } catch (Exception e) {
            throw new IllegalStateException("Sophix: cannot start the real application", e);
        }
    }

    private void swapIn() throws Exception {
        Class<?> threadClass = Class.forName("android.app.ActivityThread");
        Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
        if (thread != null) {
            Field initial = threadClass.getDeclaredField("mInitialApplication");
            initial.setAccessible(true);
            initial.set(thread, real);
            Field all = threadClass.getDeclaredField("mAllApplications");
            all.setAccessible(true);
            @SuppressWarnings("unchecked") List<Application> apps = (List<Application>) all.get(thread);
            apps.remove(this);
            apps.add(real);
        }
        Field packageInfo = getBaseContext().getClass().getDeclaredField("mPackageInfo");
        packageInfo.setAccessible(true);
        Object loadedApk = packageInfo.get(getBaseContext());
        Field loadedApplication = loadedApk.getClass().getDeclaredField("mApplication");
        loadedApplication.setAccessible(true);
        loadedApplication.set(loadedApk, real);
        try {
            Class.forName("org.robolectric.RuntimeEnvironment").getField("application").set(null, real);
        } catch (ClassNotFoundException onDevice) {
            // not hosted by Robolectric
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            swapIn();
        } catch (Exception e) {
            throw new IllegalStateException("Sophix: cannot start the real application", e);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                try {
                    Field application = Activity.class.getDeclaredField("mApplication");
                    application.setAccessible(true);
                    application.set(activity, real);
                    if (!recorded) {
                        swapIn(); // once more, after the host has recorded this stub
                        recorded = true;
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Sophix: cannot hand the activity to the real application", e);
                }
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        real.onCreate();
    }
}
