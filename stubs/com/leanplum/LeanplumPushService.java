/*
 * Stand-in for Leanplum's push service (not served): it keeps the customizer, and showPush is the
 * entry that Leanplum's messaging listener calls for an arriving push.
 */
package com.leanplum;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public class LeanplumPushService {
    public static final String MESSAGE = "message";
    private static final String CHANNEL = "leanplum";
    private static LeanplumPushNotificationCustomizer customizer;

    public static void setCustomizer(LeanplumPushNotificationCustomizer customizer) {
        LeanplumPushService.customizer = customizer;
    }

    public static void showPush(Bundle push) {
        NotificationManager manager = Leanplum.context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(Leanplum.context, CHANNEL)
                .setContentText(push.getString(MESSAGE));
        customizer.customize(builder, push);
        manager.notify(push.hashCode(), builder.build());
    }
}
