/*
 * Stand-in for Leanplum's activity helper (not served): its lifecycle callbacks log each activity
 * resumed and paused.
 */
package com.leanplum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Registers one anonymous callback on the given application; only resume and pause log anything,
 * and the other five lifecycle callbacks do nothing.
 */
public class LeanplumActivityHelper {
    public static void enableLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                Log.d("Leanplum", "resumed " + activity.getLocalClassName());
            }

            public void onActivityPaused(Activity activity) {
                Log.d("Leanplum", "paused " + activity.getLocalClassName());
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
