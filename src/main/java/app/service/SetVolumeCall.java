/*
 * Runs one remote step that sends this call's muted flag together with the volume and mute flag
 * currently held on the shared client, using code 8. The three values and the metadata are written
 * in a fixed order, and then the task completes with a null result.
 */
package app.service;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import cast.device.CastDeviceClient;
import cast.device.CastDeviceControllerProxy;

public final class SetVolumeCall implements o_2 {
    public final BottomSheetPeekHeightFactory client;
    public final boolean muted;

    public SetVolumeCall(BottomSheetPeekHeightFactory bottomSheetPeekHeightFactory, boolean z) {
        this.client = bottomSheetPeekHeightFactory;
        this.muted = z;
    }

    @Override // com.google.android.gms.common.api.internal.o_2
    public final void accept(Object remote, Object task) throws RemoteException {
        CastDeviceClient castClient = (CastDeviceClient) remote;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task;
        castClient.getContext();
        ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
        CastDeviceControllerProxy service = (CastDeviceControllerProxy) castClient.getService();
        BottomSheetPeekHeightFactory client = this.client;
        // Volume and muteFlag are read from the client when accept runs, not when the call is
        // constructed, so changes made in between are picked up.
        double volume = client.volume;
        int muteFlag = client.muteFlag ? 1 : 0;
        ApiMetadata metadata = ApiMetadata.a(options);
        Parcel parcel = service.u();
        // Example: with muted true, a client volume of 0.5 and muteFlag false, the parcel holds 1,
        // 0.5, 0 and then the metadata.
        parcel.writeInt(this.muted ? 1 : 0);
        parcel.writeDouble(volume);
        parcel.writeInt(muteFlag);
        m0_2.c(parcel, metadata);
        service.A1(8, parcel);
        // Not reached if A1 throws RemoteException, which then propagates from accept.
        taskCompletionSource.setResult(null);
    }
}
