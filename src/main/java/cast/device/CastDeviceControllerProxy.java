package cast.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps the given binder under the fixed controller interface descriptor.
 */
public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.zza {
    public CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    /** A new parcel that already carries the interface token; the caller writes the arguments. */
    public Parcel u() {
        return zza();
    }

    /** Sends call [code] one-way (no reply) and recycles [data]. */
    public void A1(int code, Parcel data) throws RemoteException {
        zzd(code, data);
    }
}
