/*
 * Base for signal collectors, supplying a Runnable that hands a finished SignalResult to a
 * callback.
 */
package app.scar;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseSignalCollector implements ScarSignalCollector {
    public final class SignalDelivery implements Runnable {
        public final SignalsCallback listener;
        public final SignalResult result;

        public SignalDelivery(SignalsCallback listener, SignalResult signalResult) {
            this.listener = listener;
            this.result = signalResult;
        }

        @Override
        public final void run() {
            // Collected signals take precedence over any error, and a non-empty map is sent as a
            // JSON string such as {"k":"v"}. An empty map with no error reports success with an
            // empty string, and only an empty map with an error reports failure.
            SignalResult signalResult = this.result;
            HashMap map = (HashMap) signalResult.signals;
            if (map.size() > 0) {
                this.listener.onSignalsCollected(new JSONObject(map).toString());
                return;
            }
            String str = signalResult.error;
            if (str == null) {
                this.listener.onSignalsCollected("");
            } else {
                this.listener.onSignalsCollectionFailed(str);
            }
        }
    }
}
