/*
 * Robolectric tests that pin how GRUUnityPlayerActivity handles deeplinks, the messaging token,
 * Leanplum setup and touches. Links are sent either in the launch intent or later through
 * controller.newIntent, and the tests then check when a registered listener receives them. Links
 * that arrive before any listener is set wait in cachedDeeplinks. The token test and the touch
 * test idle the main looper so that work posted by the stubs has run. The Leanplum and SafeDK
 * checks read ShadowLog entries written by the stub classes.
 */
package com.lormelix.gin.rummy.card.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.leanplum.LeanplumPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GRUUnityPlayerActivityTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> delivered = new ArrayList<>();

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    /**
     * setup() takes the activity through create, start and resume, so the launch intent has been
     * handled before the test goes on.
     */
    private static ActivityController<GRUUnityPlayerActivity> launch(Intent intent) {
        return Robolectric.buildActivity(GRUUnityPlayerActivity.class, intent).setup();
    }

    @Test
    public void earlyLinksAreQueuedAndDeliveredOnceOldestFirst() {
        ActivityController<GRUUnityPlayerActivity> controller = launch(view("cards://a"));
        controller.newIntent(view("cards://b"));
        // Link "a" comes from the launch intent and "b" from newIntent. Registering the listener
        // drains both, oldest first.
        controller.get().setDeeplinkListener(this.delivered::add);
        // The second registration must not deliver the drained links again, so the list still
        // holds exactly two entries.
        controller.get().setDeeplinkListener(this.delivered::add);
        assertEquals(List.of("cards://a", "cards://b"), this.delivered);
        assertTrue(controller.get().cachedDeeplinks.isEmpty());
    }

    @Test
    public void laterLinkGoesStraightToTheDelegateAndBecomesTheIntent() {
        ActivityController<GRUUnityPlayerActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        controller.get().setDeeplinkListener(this.delivered::add);
        Intent later = view("cards://table/7");
        // A listener is already set, so the link goes to it directly instead of into the queue.
        // The activity's current intent is also replaced.
        controller.newIntent(later);
        assertEquals(List.of("cards://table/7"), this.delivered);
        assertSame(later, controller.get().getIntent());
    }

    @Test
    public void nonViewIntentsAndViewWithoutDataAreIgnored() {
        ActivityController<GRUUnityPlayerActivity> controller = launch(new Intent(Intent.ACTION_SEND, Uri.parse("cards://x")));
        // This case is ACTION_VIEW with no data URI. Like the ACTION_SEND launch before it, it
        // must leave the queue empty.
        controller.newIntent(new Intent(Intent.ACTION_VIEW));
        assertTrue(controller.get().cachedDeeplinks.isEmpty());
        controller.get().setDeeplinkListener(this.delivered::add);
        controller.newIntent(new Intent(Intent.ACTION_SEND, Uri.parse("cards://y")));
        assertTrue(this.delivered.isEmpty());
    }

    @Test
    public void afterRemovalLinksQueueForTheNextDelegate() {
        ActivityController<GRUUnityPlayerActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        controller.get().setDeeplinkListener(this.delivered::add);
        // After removal the activity has no listener, so the next link is queued again rather than
        // dropped.
        controller.get().removeDeeplinkListener();
        controller.newIntent(view("cards://bonus"));
        assertTrue(this.delivered.isEmpty());
        List<String> next = new ArrayList<>();
        controller.get().setDeeplinkListener(next::add);
        assertEquals(List.of("cards://bonus"), next);
    }

    @Test
    public void tokenArrivesAfterTheTaskCompletes() {
        // The activity is only created here, not resumed. The stub posts the token's result to the
        // main looper, so it is still null at this point.
        GRUUnityPlayerActivity activity = Robolectric.buildActivity(GRUUnityPlayerActivity.class).create().get();
        assertNull(activity.getFcmToken());
        Task<String> issued = FirebaseMessaging.getInstance().getToken();
        // Idling runs the posted setResult calls. The stub gives one token per process, so the
        // activity's task and this task carry the same value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(issued.getResult(), activity.getFcmToken());
    }

    @Test
    public void leanplumIsSetUpAndItsPushGetsTheDefaultPushIcon() {
        GRUUnityPlayerActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        // The first "Leanplum" log is the resume that the stub lifecycle callbacks write. It shows
        // that the callbacks were registered before the activity resumed.
        assertEquals("resumed GRUUnityPlayerActivity", ShadowLog.getLogsForTag("Leanplum").get(0).msg);
        Bundle push = new Bundle();
        push.putString(LeanplumPushService.MESSAGE, "Your daily bonus is ready");
        // The stub showPush needs the application context and customizer that the activity set. It
        // then posts through the shadow NotificationManager.
        LeanplumPushService.showPush(push);
        Notification posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(2131231065, posted.getSmallIcon().getResId());
        // Resolving the id through getResourceName ties the pinned number to the
        // leanplum_default_push_icon drawable.
        assertEquals(BuildConfig.APPLICATION_ID + ":drawable/leanplum_default_push_icon", activity.getResources().getResourceName(2131231065));

        Notification.Builder builder = new Notification.Builder(activity, "leanplum");
        // This calls the framework Notification.Builder overload with a null style, which showPush
        // never reaches, and expects the same icon.
        new NotificationCustomizer().customize(builder, push, null);
        assertEquals(2131231065, builder.build().getSmallIcon().getResId());
    }

    @Test
    public void touchIsReportedThenDispatchedToTheViews() {
        GRUUnityPlayerActivity activity = launch(new Intent(Intent.ACTION_MAIN)).get();
        View content = new View(activity);
        boolean[] reportedFirst = new boolean[1];
        content.setOnTouchListener((v, e) -> {
            // The listener runs inside dispatch. The check records whether the SafeDK stub had
            // already logged the touch with the messaging package before the view saw it.
            reportedFirst[0] = ShadowLog.getLogsForTag("SafeDK").get(0).msg.contains("com.google.firebase.messaging");
            return true;
        });
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        // The event is an ACTION_DOWN at x 100, y 300, with down and event time 0 and no meta
        // state.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0)));
        assertTrue(reportedFirst[0]);
        content.setOnTouchListener(null);
        // With no touch listener, the plain View does not consume the event, so dispatch returns
        // false.
        assertFalse(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0)));
    }
}
