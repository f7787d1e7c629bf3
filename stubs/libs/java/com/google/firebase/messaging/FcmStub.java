// Test hooks of the Firebase Messaging stand-in (not part of the real library): the intents by which
// FCM would reach the app's FirebaseMessagingService. A test delivers one with
//   Robolectric.buildService(MyFirebaseMessagingService.class, FcmStub.messageIntent(...)).create().startCommand(0, 1)
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.Map;

public final class FcmStub {

    private FcmStub() {
    }

    /** A push message: data pairs, plus a notification part unless both title and body are null. */
    public static Intent messageIntent(Map<String, String> data, String title, String body) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_REMOTE_INTENT);
        intent.putExtra(RemoteMessage.FROM, "stub-sender");
        if (data != null) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (title != null || body != null) {
            intent.putExtra("gcm.n.e", "1");
            intent.putExtra(RemoteMessage.TITLE, title);
            intent.putExtra(RemoteMessage.BODY, body);
        }
        return intent;
    }

    /** A token refresh: FirebaseMessaging.getToken() answers this token from now on. */
    public static Intent newTokenIntent(String token) {
        FirebaseMessaging.getInstance().setToken(token);
        return new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
    }
}
