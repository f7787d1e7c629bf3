/*
 * Forwards a service's lifecycle calls across a binder. onCreate and onDestroy send only the zza()
 * Parcel under codes 1 and 4 through zzc, while onStartCommand and onBind use zzb and read a
 * reply.
 */
package app.cast.remote;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

public final class ServiceLifecycleProxy extends zza implements ServiceLifecycle {
    public ServiceLifecycleProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void onCreate() throws RemoteException {
        zzc(1, zza());
    }

    @Override
    public final int onStartCommand(int i, int i2, Intent intent) throws RemoteException {
        Parcel data = zza();
        // The Intent is written before flags and startId, the reverse of the parameter order, so
        // the receiving side must read in this same order.
        zzc.zzc(data, intent);
        data.writeInt(i);
        data.writeInt(i2);
        Parcel reply = zzb(2, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = zza();
        zzc.zzc(data, intent);
        Parcel reply = zzb(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzc(4, zza());
    }
}
