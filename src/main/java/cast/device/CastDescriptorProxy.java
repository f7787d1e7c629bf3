package cast.device;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CastDescriptorProxy extends com.google.android.gms.internal.cast.zza {
    /**
     * Works like the controller proxy, but the caller supplies the descriptor.
     */
    public CastDescriptorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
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
