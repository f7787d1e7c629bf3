/*
 * Helpers the common tests share to start the app, deliver push messages and read what the app
 * posted or started. startedApp starts the process, builds MainActivity, agrees to the privacy
 * policy and waits for the tabs, in that order, so every test here begins with consent given. Push
 * deliveries go to one messaging service instance kept in a static field, created on the first
 * delivery and given a new start id each time. Notifications and started activities are read from
 * Robolectric shadows of the notification manager and the application.
 */
package com.md.playlet.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FcmStub;
import com.md.playlet.AppStart;
import com.md.playlet.MainActivity;
import com.md.playlet.core.ui.service.MyFirebaseMessagingService;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Drives the common jobs: a started app, push deliveries, the activities the app starts. */
final class CommonDriver {
    /**
     * Static helpers only; never instantiated.
     */
    private CommonDriver() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app started the way the launcher starts it, consent given, the tabs showing. */
    static ActivityController<MainActivity> startedApp() {
        AppStart.startProcess();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppStart.agreeToPrivacyPolicy(main.get());
        AppStart.awaitTabs(main.get());
        return main;
    }

    /**
     * Static, so the same service instance and start-id counter carry over from one delivery to
     * the next; nothing in this class resets them.
     */
    private static ServiceController<MyFirebaseMessagingService> messaging;
    private static int startId;

    /** FCM hands the app's messaging service (one running instance) a delivery intent. */
    static void deliverPush(Intent intent) {
        if (messaging == null) {
            messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        }
        // Pre-increment gives start ids 1, 2, 3 and so on, always with flags 0.
        messaging.withIntent(intent).startCommand(0, ++startId);
    }

    static void deliverMessage(Map<String, String> data, String title, String body) {
        // Builds the FCM delivery intent from the data map, title and body, then delivers it to
        // the service.
        deliverPush(FcmStub.messageIntent(data, title, body));
    }

    static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification posted through the manager, as the shadow recorded it.
        return shadowOf(manager).getAllNotifications();
    }

    /** The intent a tap on the notification sends (its content PendingIntent). */
    static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The next activity the app asked the system to start, or null. */
    static Intent nextStartedActivity() {
        // Each call consumes the intent it returns, so a second call yields the start after it.
        return shadowOf(app()).getNextStartedActivity();
    }
}
