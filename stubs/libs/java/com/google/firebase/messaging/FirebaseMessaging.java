// Stand-in for Firebase Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging):
// there is no Firebase backend here. The instance holds this install's registration token, made
// once at random; FcmStub can replace it (as a token refresh does).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private String token;

    private FirebaseMessaging() {
    }

    /**
     * No FirebaseApp is needed here, unlike the library, whose getInstance throws
     * IllegalStateException when the default FirebaseApp is not initialized.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Completes at once with the current token. */
    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(currentToken());
        return source.getTask();
    }

    synchronized String currentToken() {
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder("fcm-");
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            token = sb.toString();
        }
        return token;
    }

    synchronized void setToken(String token) {
        this.token = token;
    }
}
