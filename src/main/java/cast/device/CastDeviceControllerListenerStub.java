package cast.device;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.internal.cast.m0_2;

/**
 * Binder stub that unmarshals incoming transactions and dispatches them to the listener methods.
 */
public abstract class CastDeviceControllerListenerStub extends com.google.android.gms.internal.cast.z_2
        implements CastDeviceControllerListener {

    /**
     * Returns true only for codes 1 to 15, and false for any other code. Each case reads fields in
     * the exact order the sender wrote them, so reordering reads shifts every later value.
     */
    @Override
    public final boolean u(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                int statusCode = data.readInt();
                m0_2.b(data);
                onStatusCodeChanged(statusCode);
                return true;
            }
            case 2: {
                ApplicationMetadata metadata = (ApplicationMetadata) m0_2.a(data, ApplicationMetadata.CREATOR);
                String first = data.readString();
                String second = data.readString();
                // Any nonzero int counts as true.
                boolean flag = data.readInt() != 0;
                m0_2.b(data);
                onApplicationConnected(metadata, first, second, flag);
                return true;
            }
            case 3: {
                int errorCode = data.readInt();
                m0_2.b(data);
                onErrorReceived(errorCode);
                return true;
            }
            case 4: {
                // The payload is read and discarded.
                data.readString();
                // These values are still read so the parcel advances past them in sender order.
                data.readDouble();
                int marker = m0_2.a;
                data.readInt();
                m0_2.b(data);
                onDisconnected();
                return true;
            }
            case 5: {
                String namespace = data.readString();
                String message = data.readString();
                m0_2.b(data);
                onTextMessageReceived(namespace, message);
                return true;
            }
            case 6: {
                String namespace = data.readString();
                byte[] message = data.createByteArray();
                m0_2.b(data);
                onBinaryMessageReceived(namespace, message);
                return true;
            }
            case 7: {
                int statusCode = data.readInt();
                m0_2.b(data);
                onApplicationStopped(statusCode);
                return true;
            }
            case 8: {
                int value = data.readInt();
                m0_2.b(data);
                onVolumeChanged(value);
                return true;
            }
            case 9: {
                int value = data.readInt();
                m0_2.b(data);
                onStandbyChanged(value);
                return true;
            }
            case 10: {
                // The leading string is skipped.
                data.readString();
                // The request id precedes the status code in the parcel, but the callback takes
                // them in the opposite order.
                long requestId = data.readLong();
                int statusCode = data.readInt();
                m0_2.b(data);
                onRequestStatusChanged(statusCode, requestId);
                return true;
            }
            case 11: {
                // The leading string is skipped, as in case 10.
                data.readString();
                long requestId = data.readLong();
                m0_2.b(data);
                onRequestAcknowledged(requestId);
                return true;
            }
            case 12: {
                // Cases 12 and 13 read one parcelable each through its own CREATOR.
                zza status = (zza) m0_2.a(data, zza.CREATOR);
                m0_2.b(data);
                onApplicationStatusChanged(status);
                return true;
            }
            case 13: {
                zzac status = (zzac) m0_2.a(data, zzac.CREATOR);
                m0_2.b(data);
                onRemoteStatusUpdated(status);
                return true;
            }
            case 14: {
                int value = data.readInt();
                m0_2.b(data);
                onMuteChanged(value);
                return true;
            }
            case 15: {
                int state = data.readInt();
                m0_2.b(data);
                onApplicationStateChanged(state);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * This listener descriptor differs from the controller descriptor used by
     * CastDeviceControllerProxy.
     */
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }
}
