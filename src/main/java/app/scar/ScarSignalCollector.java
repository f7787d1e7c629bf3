/*
 * Contract for gathering ad signals for a format, either for a given auction id or as a default
 * set, reporting through a listener and a shared SignalResult.
 */
package app.scar;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;
import com.unity3d.scar.adapter.common.scarads.UnityAdFormat;

public interface ScarSignalCollector {
    void collectSignals(Context context, String auctionId, UnityAdFormat unityAdsFormat, final a_2 scarSignalsListener, SignalResult signalResult);
    void collectDefaultSignals(Context context, UnityAdFormat unityAdsFormat, a_2 scarSignalsListener, SignalResult signalResult);
}
