// Test hooks of the AppMetrica stand-in (not part of the real library): reads what the app has
// activated and switched, and clears it between tests.
package io.appmetrica.analytics;

import android.app.Application;

public final class AppMetricaStub {

    private AppMetricaStub() {
    }

    /** The config of the last activate call, or null before it. */
    public static AppMetricaConfig activatedConfig() {
        synchronized (AppMetrica.class) {
            return AppMetrica.config;
        }
    }

    public static Application autoTrackedApplication() {
        synchronized (AppMetrica.class) {
            return AppMetrica.autoTrackedApplication;
        }
    }

    public static boolean isDataSendingEnabled() {
        synchronized (AppMetrica.class) {
            return AppMetrica.dataSendingEnabled;
        }
    }

    public static boolean isAdvIdentifiersTracking() {
        synchronized (AppMetrica.class) {
            return AppMetrica.advIdentifiersTracking;
        }
    }

    public static void reset() {
        synchronized (AppMetrica.class) {
            AppMetrica.config = null;
            AppMetrica.autoTrackedApplication = null;
            AppMetrica.dataSendingEnabled = true;
            AppMetrica.advIdentifiersTracking = true;
        }
    }
}
