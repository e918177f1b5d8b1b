/*
 * Stand-in for SafeDK's touch report (an ad service's SDK, not served): it logs each touch.
 */
package com.safedk.android.analytics.brandsafety;

import android.util.Log;
import android.view.MotionEvent;

public class DetectTouchUtils {
    public static void activityOnTouch(String sdkPackage, MotionEvent event) {
        Log.d("SafeDK", "touch for " + sdkPackage + ", action " + event.getActionMasked());
    }
}
