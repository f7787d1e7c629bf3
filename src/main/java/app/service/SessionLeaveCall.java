/*
 * Runs one remote step against a connected Cast device client. It writes the session id and a
 * metadata object into a parcel from the service and passes it to A1 with code 12. Only when a
 * listener was supplied, it repeats the same arguments with code 11. The connection state on the
 * shared client is checked before any parcel is built. The task is completed with a null result
 * after both calls, while a RemoteException from either call exits before setResult.
 */
package app.service;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.internal.j_2;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import cast.device.CastDeviceClient;
import cast.device.CastDeviceControllerProxy;

public final class SessionLeaveCall implements o_2 {
    public final BottomSheetPeekHeightFactory client;
    public final String sessionId;
    /**
     * The listener only gates the second call; it is never passed to the service or invoked here.
     */
    public final CastCallbacks.MessageCallback listener;

    public SessionLeaveCall(BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory, String str, com.google.android.gms.cast.framework.media.b bVar) {
        this.client = bottomSheetPeekHeightFactory;
        this.sessionId = str;
        this.listener = bVar;
    }

    @Override // com.google.android.gms.common.api.internal.o_2
    public final void accept(Object remote, Object task) throws RemoteException {
        CastDeviceClient castClient = (CastDeviceClient) remote;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task;
        // The check is given connectionState != 1 and the message "Not active connection", and
        // runs before any remote work.
        j_2.k(this.client.connectionState != 1, "Not active connection");
        castClient.getContext();
        ApiMetadata metadata = ApiMetadata.a(new ComplianceOptions(-1, -1, 0, true));
        CastDeviceControllerProxy service = (CastDeviceControllerProxy) castClient.getService();
        Parcel parcel = service.u();
        String sessionId = this.sessionId;
        // Parcels are read back in the order written, so the string must precede the metadata here
        // and in the second parcel.
        parcel.writeString(sessionId);
        m0_2.c(parcel, metadata);
        service.A1(12, parcel);
        if (this.listener != null) {
            // A fresh parcel is taken for the second call rather than reusing the first one.
            CastDeviceControllerProxy service2 = (CastDeviceControllerProxy) castClient.getService();
            Parcel parcel2 = service2.u();
            parcel2.writeString(sessionId);
            m0_2.c(parcel2, metadata);
            service2.A1(11, parcel2);
        }
        // The task completes with a null result; reaching this line means neither remote call
        // threw.
        taskCompletionSource.setResult(null);
    }
}
