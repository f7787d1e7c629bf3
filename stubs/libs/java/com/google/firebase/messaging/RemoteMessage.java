// Stand-in for Firebase Messaging's RemoteMessage: a message read from the extras of a delivery
// intent, in FCM's layout ("from", "gcm.n.*" notification keys, the other keys as data).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    static final String FROM = "from";
    static final String NOTIFICATION_PREFIX = "gcm.n.";
    static final String TITLE = "gcm.n.title";
    static final String BODY = "gcm.n.body";

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return bundle.getString(FROM);
    }

    /** Every string extra that is not a message or notification field. */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Here message_type and collapse_key stay in the data, where the library leaves
                // them out as well.
                if (value instanceof String && !key.equals(FROM) && !key.startsWith("google.")
                        && !key.startsWith("gcm.")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** Null for a data-only message (no "gcm.n." keys). */
    public synchronized Notification getNotification() {
        if (notification == null) {
            for (String key : bundle.keySet()) {
                // Any gcm.n. key makes a notification in this stub; the library asks for gcm.n.e
                // set to 1.
                if (key.startsWith(NOTIFICATION_PREFIX)) {
                    notification = new Notification(bundle.getString(TITLE), bundle.getString(BODY));
                    break;
                }
            }
        }
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
