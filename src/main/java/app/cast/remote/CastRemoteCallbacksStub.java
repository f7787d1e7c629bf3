package app.cast.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.m0_2;

/** Binder proxy for {@link CastRemoteCallbacks}. */
public final class CastRemoteCallbacksStub extends a_2 implements CastRemoteCallbacks {

    public CastRemoteCallbacksStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final WrappedObject getRemoteWrapper() throws RemoteException {
        return androidx.collection.f_2.c(A(1, u()));
    }

    @Override
    public final void registerListener(ListenerHandle listenerHandle) throws RemoteException {
        Parcel data = u();
        // registerListener and unregisterListener send the same payload; only the number, 2 or 3,
        // tells them apart.
        m0_2.d(data, listenerHandle);
        z1(2, data);
    }

    @Override
    public final void unregisterListener(ListenerHandle listenerHandle) throws RemoteException {
        Parcel data = u();
        m0_2.d(data, listenerHandle);
        z1(3, data);
    }

    @Override
    public final WrappedObject getRemoteWrapperSecondary() throws RemoteException {
        // Same shape as getRemoteWrapper, but with 7 instead of 1.
        return androidx.collection.f_2.c(A(7, u()));
    }

    @Override
    public final void setRemoteEnabled(boolean z) throws RemoteException {
        Parcel data = u();
        int unused = m0_2.a;
        // A fixed 1 precedes the flag value.
        data.writeInt(1);
        // The flag travels as 1 for true and 0 for false.
        data.writeInt(z ? 1 : 0);
        z1(6, data);
    }
}
