/*
 * One class with two unrelated roles, chosen by constructor. Built with a client and two strings,
 * accept sends the strings and a fresh request id under code 9. It then leaves the task pending in
 * the client's pendingRequests map, keyed by that id. Built with a vl0, it acts as a builder: zzc
 * and zzb store values in config and callback, and zza builds an mm0 from all three. The untyped
 * fields hold whichever role's values were given, so each method's casts only hold for the
 * matching constructor.
 */
package app.service;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzac;
import com.google.android.gms.ads.nonagon.signalgeneration.zzay;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.vl0;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import cast.device.CastDeviceClient;
import cast.device.CastDeviceControllerProxy;

public final class SignalCall implements zzab, o_2 {
    /**
     * Typed Object because it holds either a BottomSheetPeekHeightFactory or a vl0, depending on
     * the constructor used.
     */
    public final Object client;
    public Object config;
    public Object callback;

    public SignalCall(BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory, String str, String str2) {
        this.client = bottomSheetPeekHeightFactory;
        this.config = str;
        this.callback = str2;
    }

    @Override // com.google.android.gms.common.api.internal.o_2
    public void accept(Object remote, Object task) {
        BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory = (BottomSheetPeekHeightFactory) this.client;
        String str = (String) this.config;
        String str2 = (String) this.callback;
        CastDeviceClient castClient = (CastDeviceClient) remote;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task;
        AtomicLong atomicLong = bottomSheetPeekHeightFactory.requestIdGenerator;
        HashMap hashMap = bottomSheetPeekHeightFactory.pendingRequests;
        // The id is drawn before checkConnected runs, and incrementAndGet gives each call a
        // distinct value. For example, a generator holding 4 gives this call id 5.
        long incrementAndGet = atomicLong.incrementAndGet();
        bottomSheetPeekHeightFactory.checkConnected();
        try {
            // The task is registered under its id before the remote call. The same id is written
            // into the parcel after the two strings.
            hashMap.put(Long.valueOf(incrementAndGet), taskCompletionSource);
            castClient.getContext();
            ApiMetadata metadata = ApiMetadata.a(new ComplianceOptions(-1, -1, 0, true));
            CastDeviceControllerProxy service = (CastDeviceControllerProxy) castClient.getService();
            Parcel parcel = service.u();
            parcel.writeString(str);
            parcel.writeString(str2);
            parcel.writeLong(incrementAndGet);
            m0_2.c(parcel, metadata);
            service.A1(9, parcel);
        } catch (RemoteException e) {
            // On RemoteException the entry is removed and the task is failed with that exception,
            // so the map does not keep it. On success the task is not completed here.
            hashMap.remove(Long.valueOf(incrementAndGet));
            taskCompletionSource.setException(e);
        }
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzab
    public zzac zza() {
        zj0.e(wv0.class, (wv0) this.config);
        zj0.e(zzay.class, (zzay) this.callback);
        // The casts require config to hold a wv0 and callback a zzay, or null. On an instance from
        // the string constructor, a non-null String here throws ClassCastException.
        return new mm0((vl0) this.client, (zzay) this.callback, (wv0) this.config);
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzab
    public zzab zzb(zzay zzayVar) {
        // Overwrites any earlier value, so the last call before zza wins. Returning this allows
        // chained calls.
        this.callback = zzayVar;
        return this;
    }

    @Override // com.google.android.gms.ads.nonagon.signalgeneration.zzab
    public zzab zzc(wv0 wv0Var) {
        this.config = wv0Var;
        return this;
    }

    /**
     * Leaves config and callback null until zzc and zzb set them.
     */
    public SignalCall(vl0 client) {
        this.client = client;
    }
}
