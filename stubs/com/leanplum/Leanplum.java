/*
 * Stand-in for the Leanplum SDK's entry (not served): it keeps the application context for the
 * stand-in's other parts.
 */
package com.leanplum;

import android.content.Context;

public class Leanplum {
    static Context context;

    public static void setApplicationContext(Context context) {
        Leanplum.context = context;
    }
}
