/*
 * Another class with two roles, chosen by constructor. Built with the client and two strings,
 * accept checks the connection and sends both strings, a 0 int and the metadata with code 14. It
 * then stores the task as the client's single pendingSessionTask. Built with a vl0,
 * buildComponents makes an AdComponents from the client, a Context held in value and the string in
 * sessionId.
 */
package app.service;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads2.AdComponents;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.internal.ads.vl0;
import com.google.android.gms.internal.ads.zj0;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import cast.device.CastDeviceClient;
import cast.device.CastDeviceControllerProxy;

public final class StringPairCall implements o_2 {
    /**
     * Typed Object because it holds either a BottomSheetPeekHeightFactory or a vl0.
     */
    public final Object client;
    public String sessionId;
    public Object value;

    public StringPairCall(BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory, String str, String str2) {
        this.client = bottomSheetPeekHeightFactory;
        this.sessionId = str;
        this.value = str2;
    }

    public AdComponents buildComponents() {
        zj0.e(Context.class, (Context) this.value);
        // value must hold a Context, so calling this on an instance from the string constructor
        // throws ClassCastException.
        return new AdComponents((vl0) this.client, (Context) this.value, this.sessionId);
    }

    @Override // com.google.android.gms.common.api.internal.o_2
    public void accept(Object remote, Object task) throws RemoteException {
        BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory = (BottomSheetPeekHeightFactory) this.client;
        String str = this.sessionId;
        String str2 = (String) this.value;
        CastDeviceClient castClient = (CastDeviceClient) remote;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task;
        bottomSheetPeekHeightFactory.checkConnected();
        castClient.getContext();
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        CastDeviceControllerProxy service = (CastDeviceControllerProxy) castClient.getService();
        ApiMetadata metadata = ApiMetadata.a(options);
        Parcel parcel = service.u();
        parcel.writeString(str);
        parcel.writeString(str2);
        // A fixed 0 is written after the two strings and before the metadata; the parcel order
        // must stay the same.
        parcel.writeInt(0);
        m0_2.c(parcel, metadata);
        service.A1(14, parcel);
        // The task is stored only after A1 returns, so a RemoteException leaves it unregistered.
        // Under sessionLock, an earlier pending task is passed to failPendingSessionTask with 2477
        // before this one replaces it, and this task is not completed here.
        synchronized (bottomSheetPeekHeightFactory.sessionLock) {
            if (bottomSheetPeekHeightFactory.pendingSessionTask != null) {
                bottomSheetPeekHeightFactory.failPendingSessionTask(2477);
            }
            bottomSheetPeekHeightFactory.pendingSessionTask = taskCompletionSource;
        }
    }

    /**
     * Leaves sessionId and value null, so both must be set before buildComponents is called.
     */
    public StringPairCall(vl0 client) {
        this.client = client;
    }
}
