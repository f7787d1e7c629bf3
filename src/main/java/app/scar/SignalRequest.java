/*
 * Pairs a listener with the SignalResult it should receive; no field uses the type parameter T.
 */
package app.scar;

import com.unity3d.scar.adapter.common.a_2;

public final class SignalRequest<T> {
    public final a_2 listener;
    public final SignalResult result;

    public SignalRequest(a_2 listener, SignalResult signalResult) {
        this.listener = listener;
        this.result = signalResult;
    }
}
