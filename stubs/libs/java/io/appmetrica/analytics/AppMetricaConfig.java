// Stand-in for AppMetrica's AppMetricaConfig (io.appmetrica.analytics:analytics): the activation
// settings the app builds, kept as plain values. Only the builder steps the app calls are here.
package io.appmetrica.analytics;

public class AppMetricaConfig {

    public final String apiKey;
    public final Boolean crashReporting;
    public final Boolean locationTracking;
    public final Boolean advIdentifiersTracking;
    public final Boolean dataSendingEnabled;

    private AppMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        crashReporting = builder.crashReporting;
        locationTracking = builder.locationTracking;
        advIdentifiersTracking = builder.advIdentifiersTracking;
        dataSendingEnabled = builder.dataSendingEnabled;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {
        private final String apiKey;
        private Boolean crashReporting;
        private Boolean locationTracking;
        private Boolean advIdentifiersTracking;
        private Boolean dataSendingEnabled;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public Builder withAdvIdentifiersTracking(boolean enabled) {
            advIdentifiersTracking = enabled;
            return this;
        }

        public Builder withDataSendingEnabled(boolean enabled) {
            dataSendingEnabled = enabled;
            return this;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(this);
        }
    }
}
