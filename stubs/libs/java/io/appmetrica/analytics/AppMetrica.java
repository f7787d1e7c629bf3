// Stand-in for AppMetrica (io.appmetrica.analytics:analytics): nothing leaves the process. It
// records in memory what the app turns on and reports; AppMetricaStub reads that record for tests.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

public final class AppMetrica {

    static AppMetricaConfig config;
    static Application autoTrackedApplication;
    static boolean dataSendingEnabled = true;
    static boolean advIdentifiersTracking = true;

    private AppMetrica() {
    }

    /** Takes the config's switches as they stand; an unset switch keeps its default (on). */
    public static synchronized void activate(Context context, AppMetricaConfig config) {
        AppMetrica.config = config;
        if (config.dataSendingEnabled != null) {
            dataSendingEnabled = config.dataSendingEnabled;
        }
        if (config.advIdentifiersTracking != null) {
            advIdentifiersTracking = config.advIdentifiersTracking;
        }
    }

    /**
     * This stub only stores the application and registers no activity callbacks; the real
     * AppMetrica tracks the activities' lifecycle from here.
     */
    public static synchronized void enableActivityAutoTracking(Application application) {
        autoTrackedApplication = application;
    }

    public static synchronized void setDataSendingEnabled(boolean enabled) {
        dataSendingEnabled = enabled;
    }

    public static synchronized void setAdvIdentifiersTracking(boolean enabled) {
        advIdentifiersTracking = enabled;
    }
}
