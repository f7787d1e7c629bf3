/*
 * Holds the collected signals and an error message for one collection.
 */
package app.scar;

import java.io.Serializable;
import java.util.HashMap;

public final class SignalResult {
    public synchronized String getError() {
        return this.error;
    }

    public Serializable signals;

    public String error;

    public SignalResult() {
        this.signals = new HashMap();
        this.error = null;
    }

    /**
     * Unlike the no-argument form, this leaves signals and error null and ignores its argument.
     */
    public SignalResult(int i) {
    }

}
