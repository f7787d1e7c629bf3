/*
 * Client side of CastSessionApi: each method takes a Parcel from zza(), adds any argument and
 * sends it under a fixed code. Setters go through zzc and read nothing back, while queries go
 * through zzb, read a single value from the reply and recycle the reply before returning.
 */
package app.cast.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.cast.zza;

public final class CastSessionProxy extends zza implements CastSessionApi {
    public CastSessionProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setVolumeLevel(int i) throws RemoteException {
        Parcel data = zza();
        // Always sends the fixed code 2151; the argument is not used.
        data.writeInt(2151);
        zzc(12, data);
    }

    @Override
    public final void setMuteState(int i) throws RemoteException {
        Parcel data = zza();
        // Always sends the fixed code 2153; the argument is not used.
        data.writeInt(2153);
        zzc(15, data);
    }

    @Override
    public final void setDeviceState(int i) throws RemoteException {
        Parcel data = zza();
        // Unlike the two setters above, the caller's value is written as given.
        data.writeInt(i);
        zzc(13, data);
    }

    @Override
    public final int getRouteType() throws RemoteException {
        Parcel reply = zzb(17, zza());
        int readInt = reply.readInt();
        // The reply is recycled only after its value is copied into a local, since reading a
        // recycled Parcel is invalid.
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getStatusCode() throws RemoteException {
        Parcel reply = zzb(18, zza());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getWrappedSession() throws RemoteException {
        return androidx.collection.f_2.c(zzb(1, zza()));
    }

    @Override
    public final String getSessionId() throws RemoteException {
        Parcel reply = zzb(3, zza());
        // readString yields null when the remote side wrote a null string, which matches the
        // @Nullable contract.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isApplicationConnected() throws RemoteException {
        Parcel reply = zzb(5, zza());
        // Any nonzero int counts as true, so a reply of 2 gives true and 0 gives false.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel reply = zzb(6, zza());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isActive() throws RemoteException {
        Parcel reply = zzb(9, zza());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
