/*
 * Client proxy for ObjectWrapperSource: getIObjectWrapper sends the zza() Parcel with no arguments
 * under code 5 and returns what f_2.c yields for the reply.
 */
package app.cast.remote;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.cast.zza;

public final class ObjectWrapperSourceProxy extends zza implements ObjectWrapperSource {
    public ObjectWrapperSourceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final IObjectWrapper getIObjectWrapper() throws RemoteException {
        return androidx.collection.f_2.c(zzb(5, zza()));
    }
}
