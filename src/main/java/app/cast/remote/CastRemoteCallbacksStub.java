/*
 * Sends listener management and remote-enable calls across a binder under fixed codes. Register
 * and unregister write the ListenerHandle with zzc.zze and use codes 2 and 3 without reading a
 * reply, while the two wrapper getters use codes 1 and 7 and pass their reply Parcel to f_2.c.
 */
package app.cast.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

/** Binder proxy for {@link CastRemoteCallbacks}. */
public final class CastRemoteCallbacksStub extends zza implements CastRemoteCallbacks {

    public CastRemoteCallbacksStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final IObjectWrapper getRemoteWrapper() throws RemoteException {
        return androidx.collection.f_2.c(zzb(1, zza()));
    }

    @Override
    public final void registerListener(ListenerHandle listenerHandle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, listenerHandle);
        zzc(2, data);
    }

    @Override
    public final void unregisterListener(ListenerHandle listenerHandle) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, listenerHandle);
        zzc(3, data);
    }

    @Override
    public final IObjectWrapper getRemoteWrapperSecondary() throws RemoteException {
        return androidx.collection.f_2.c(zzb(7, zza()));
    }

    @Override
    public final void setRemoteEnabled(boolean z) throws RemoteException {
        Parcel data = zza();
        // A fixed 1 precedes the flag value.
        data.writeInt(1);
        // True is sent as 1 and false as 0, so enabling writes the ints 1, 1 and disabling writes
        // 1, 0.
        data.writeInt(z ? 1 : 0);
        zzc(6, data);
    }
}
