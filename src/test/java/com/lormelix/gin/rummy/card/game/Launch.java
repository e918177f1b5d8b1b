/*
 * The host's launcher (see the README's start command): GRUUnityPlayerActivity in Robolectric, with
 * a delegate that prints deeplinks as the game's Unity script would register.
 */
package com.lormelix.gin.rummy.card.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.leanplum.LeanplumPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // Sends Robolectric's log output, including the Leanplum and SafeDK stub lines, to
        // standard output.
        ShadowLog.stream = System.out;
        String[] links = System.getProperty("links", "cards://table/7").trim().split("\\s+");
        ActivityController<GRUUnityPlayerActivity> controller = Robolectric.buildActivity(GRUUnityPlayerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(links[0]))).setup();
        GRUUnityPlayerActivity activity = controller.get();
        // The listener is set after setup, so the launch link reaches it from the queue and prints
        // first.
        activity.setDeeplinkListener(link -> System.out.println("deeplink: " + link));
        for (int i = 1; i < links.length; i++) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(links[i])));
        }
        // Idling lets the posted token task finish before the token is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("FCM token: " + activity.getFcmToken());

        Bundle push = new Bundle();
        push.putString(LeanplumPushService.MESSAGE, System.getProperty("push", "Your daily bonus is ready"));
        LeanplumPushService.showPush(push);
        // Reads the small icon of the first notification that showPush posted.
        int icon = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0).getSmallIcon().getResId();
        System.out.println("push small icon: " + activity.getResources().getResourceName(icon));
    }
}
