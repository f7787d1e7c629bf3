/*
 * Receives Binder transactions for the device controller listener, decodes each one's arguments
 * from the parcel in a fixed order and hands them to the matching CastDeviceControllerListener
 * method, which a subclass implements. Each handled case reads every field in the sender's order,
 * calls zzc.zzb on the parcel before dispatching and returns true, while codes outside 1 to 15
 * return false without reading anything.
 */
package cast.device;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.internal.cast.zzc;

/**
 * Binder stub that unmarshals incoming transactions and dispatches them to the listener methods.
 */
public abstract class CastDeviceControllerListenerStub extends com.google.android.gms.internal.cast.zzb
        implements CastDeviceControllerListener {

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The transaction code selects the callback; for example, code 8 reads one int and calls
        // onVolumeChanged with it.
        switch (code) {
            case 1: {
                int statusCode = data.readInt();
                zzc.zzb(data);
                onStatusCodeChanged(statusCode);
                return true;
            }
            case 2: {
                // The metadata is read through zzc.zza with the ApplicationMetadata creator, then
                // two strings and an int; 0 gives a false flag, and 1 or any other nonzero value
                // gives true.
                ApplicationMetadata metadata = (ApplicationMetadata) zzc.zza(data, ApplicationMetadata.CREATOR);
                String first = data.readString();
                String second = data.readString();
                boolean flag = data.readInt() != 0;
                zzc.zzb(data);
                onApplicationConnected(metadata, first, second, flag);
                return true;
            }
            case 3: {
                int errorCode = data.readInt();
                zzc.zzb(data);
                onErrorReceived(errorCode);
                return true;
            }
            case 4: {
                // The payload is read and discarded.
                data.readString();
                // The reads still run in order, so the parcel is consumed field by field even
                // though onDisconnected takes no arguments.
                data.readDouble();
                data.readInt();
                zzc.zzb(data);
                onDisconnected();
                return true;
            }
            case 5: {
                String namespace = data.readString();
                String message = data.readString();
                zzc.zzb(data);
                onTextMessageReceived(namespace, message);
                return true;
            }
            case 6: {
                String namespace = data.readString();
                // The binary payload is created from the parcel as a byte array, unlike case 5
                // where the message is a string.
                byte[] message = data.createByteArray();
                zzc.zzb(data);
                onBinaryMessageReceived(namespace, message);
                return true;
            }
            case 7: {
                int statusCode = data.readInt();
                zzc.zzb(data);
                onApplicationStopped(statusCode);
                return true;
            }
            case 8: {
                int value = data.readInt();
                zzc.zzb(data);
                onVolumeChanged(value);
                return true;
            }
            case 9: {
                int value = data.readInt();
                zzc.zzb(data);
                onStandbyChanged(value);
                return true;
            }
            case 10: {
                // The leading string is skipped, then requestId is read before statusCode; the
                // call swaps them, so a parcel holding 42L then 0 becomes
                // onRequestStatusChanged(0, 42).
                data.readString();
                long requestId = data.readLong();
                int statusCode = data.readInt();
                zzc.zzb(data);
                onRequestStatusChanged(statusCode, requestId);
                return true;
            }
            case 11: {
                // Same layout as case 10 without the trailing status int.
                data.readString();
                long requestId = data.readLong();
                zzc.zzb(data);
                onRequestAcknowledged(requestId);
                return true;
            }
            case 12: {
                // Codes 12 and 13 decode a parcelable through zzc.zza with that type's CREATOR and
                // pass it on as is.
                zza status = (zza) zzc.zza(data, zza.CREATOR);
                zzc.zzb(data);
                onApplicationStatusChanged(status);
                return true;
            }
            case 13: {
                zzac status = (zzac) zzc.zza(data, zzac.CREATOR);
                zzc.zzb(data);
                onRemoteStatusUpdated(status);
                return true;
            }
            case 14: {
                int value = data.readInt();
                zzc.zzb(data);
                onMuteChanged(value);
                return true;
            }
            case 15: {
                int state = data.readInt();
                zzc.zzb(data);
                onApplicationStateChanged(state);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Names the listener interface in the same form CastDeviceControllerProxy uses for the
     * controller interface.
     */
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }
}
