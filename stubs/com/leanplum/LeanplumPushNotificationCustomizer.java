/*
 * Stand-in for Leanplum's push customizer interface (Leanplum is not served).
 */
package com.leanplum;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

public interface LeanplumPushNotificationCustomizer {
    void customize(NotificationCompat.Builder builder, Bundle bundle);

    void customize(Notification.Builder builder, Bundle bundle, Notification.Style style);
}
