/*
 * Declares the callbacks a Cast device controller delivers over Binder: application connection,
 * state, status and stop, text and binary messages, volume, mute and standby values, request
 * progress, errors and disconnection. CastDeviceControllerListenerStub decodes each incoming
 * transaction and calls exactly one of these methods, and every method can throw RemoteException
 * as an IInterface call.
 */
package cast.device;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzac;

public interface CastDeviceControllerListener extends IInterface {
    void onApplicationConnected(ApplicationMetadata metadata, String first, String second, boolean flag) throws RemoteException;

    void onApplicationStateChanged(int state) throws RemoteException;

    void onApplicationStatusChanged(zza status) throws RemoteException;

    void onApplicationStopped(int statusCode) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onErrorReceived(int errorCode) throws RemoteException;

    void onMuteChanged(int value) throws RemoteException;

    void onRemoteStatusUpdated(zzac status) throws RemoteException;

    void onRequestAcknowledged(long requestId) throws RemoteException;

    /**
     * Arguments come statusCode first, although the stub reads requestId from the parcel before
     * statusCode.
     */
    void onRequestStatusChanged(int statusCode, long requestId) throws RemoteException;

    void onStandbyChanged(int value) throws RemoteException;

    void onStatusCodeChanged(int statusCode) throws RemoteException;

    void onTextMessageReceived(String namespace, String message) throws RemoteException;

    void onVolumeChanged(int value) throws RemoteException;
}
