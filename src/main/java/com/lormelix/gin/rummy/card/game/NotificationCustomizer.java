/*
 * Leanplum push customizer that the Unity player activity registers in onCreate. Both builder
 * variants only set the small icon to the bundled default push icon. They ignore the bundle and
 * style, so every other notification setting is left as it was.
 */
package com.lormelix.gin.rummy.card.game;

import android.app.Notification;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.leanplum.LeanplumPushNotificationCustomizer;

class NotificationCustomizer implements LeanplumPushNotificationCustomizer {
    @Override
    public void customize(NotificationCompat.Builder builder, Bundle bundle) {
        builder.setSmallIcon(com.unity3d.player.R.drawable.leanplum_default_push_icon);
    }

    @Override
    public void customize(Notification.Builder builder, Bundle bundle, Notification.Style style) {
        builder.setSmallIcon(com.unity3d.player.R.drawable.leanplum_default_push_icon);
    }
}
