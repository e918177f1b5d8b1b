/*
 * Unity player activity that turns VIEW intents into deeplink strings for a registered delegate,
 * queuing them until one exists. It fetches the Firebase messaging token in the background and
 * configures Leanplum. Both the launch intent in onCreate and later intents in onNewIntent pass
 * through onDeeplink.
 */
package com.lormelix.gin.rummy.card.game;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.MessagingUnityPlayerActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.LeanplumPushService;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayDeque;
import java.util.Queue;

public class GRUUnityPlayerActivity extends MessagingUnityPlayerActivity {
    private IDeeplinkDelegate deeplinkDelegate;
    /**
     * A FIFO queue of deeplinks that arrived while no delegate was set; setDeeplinkListener drains
     * it in arrival order.
     */
    public Queue<String> cachedDeeplinks = new ArrayDeque<>();
    /**
     * Null until the token task succeeds, and stays null if the fetch fails.
     */
    private String fcmToken;

    public void setDeeplinkListener(IDeeplinkDelegate delegate) {
        this.deeplinkDelegate = delegate;

        // Delivers every queued link to the new delegate right away and removes it, so each early
        // link is delivered once, oldest first.
        while(!this.cachedDeeplinks.isEmpty()) {
            this.deeplinkDelegate.onDeeplink(this.cachedDeeplinks.remove());
        }

    }

    /**
     * After removal, incoming deeplinks go back into the queue and are not dropped.
     */
    public void removeDeeplinkListener() {
        this.deeplinkDelegate = null;
    }

    /**
     * May return null if the async token callback has not run yet or the fetch failed.
     */
    public String getFcmToken() {
        return this.fcmToken;
    }

    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.onDeeplink(this.getIntent());
        // Asynchronous: onCreate returns before the token arrives, and the callback sets the field
        // later.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FIREBASE_DEBUG", "Fetching FCM registration token failed", task.getException());
                } else {
                    String token = task.getResult();
                    Log.d("FIREBASE_DEBUG", "token received");
                    GRUUnityPlayerActivity.this.fcmToken = token;
                }
            }
        });
        Leanplum.setApplicationContext(getApplicationContext());
        LeanplumActivityHelper.enableLifecycleCallbacks(getApplication());
        LeanplumPushService.setCustomizer(new NotificationCustomizer());
    }

    protected void onNewIntent(Intent intent) {
        Log.d(this.getClass().getName(), "Android newIntent " + intent.getAction() + " " + intent.getDataString() + " delegate null? " + (this.deeplinkDelegate == null));
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return it and not the original
        // launch intent.
        this.setIntent(intent);
        this.onDeeplink(intent);
    }

    private void onDeeplink(Intent intent) {
        // Only VIEW intents with a non-null data string count; all others are ignored.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String dataString = intent.getDataString();
            Log.d(this.getClass().getName(), "onDeeplink " + dataString);
            if (dataString != null) {
                if (this.deeplinkDelegate != null) {
                    this.deeplinkDelegate.onDeeplink(dataString);
                } else {
                    this.cachedDeeplinks.add(dataString);
                }
            }
        }

    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported first, then dispatched normally. The result comes from the
        // superclass.
        DetectTouchUtils.activityOnTouch("com.google.firebase.messaging",event);
        return super.dispatchTouchEvent(event);
    }
}
