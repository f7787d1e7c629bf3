package app.cast.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.m0_2;

/**
 * Proxy for CastSessionApi; each number passed must match the remote side's numbering for that
 * method.
 */
public final class CastSessionProxy extends a_2 implements CastSessionApi {
    public CastSessionProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final void setVolumeLevel(int i) throws RemoteException {
        Parcel data = u();
        // Always sends the fixed code 2151; the argument is not used.
        data.writeInt(2151);
        z1(12, data);
    }

    @Override
    public final void setMuteState(int i) throws RemoteException {
        Parcel data = u();
        // Always sends the fixed code 2153; the argument is not used.
        data.writeInt(2153);
        z1(15, data);
    }

    @Override
    public final void setDeviceState(int i) throws RemoteException {
        Parcel data = u();
        data.writeInt(i);
        // Unlike the volume and mute setters, this one forwards its argument as given.
        z1(13, data);
    }

    @Override
    public final int getRouteType() throws RemoteException {
        Parcel reply = A(17, u());
        // Copied out before the reply is recycled; the parcel must not be read afterwards.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getStatusCode() throws RemoteException {
        Parcel reply = A(18, u());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final WrappedObject getWrappedSession() throws RemoteException {
        return androidx.collection.f_2.c(A(1, u()));
    }

    @Override
    public final String getSessionId() throws RemoteException {
        Parcel reply = A(3, u());
        // May be null, as the interface declares.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isApplicationConnected() throws RemoteException {
        Parcel reply = A(5, u());
        // Touches m0_2 so its static initialization runs.
        int unused = m0_2.a;
        // Any nonzero int reads as true, not just 1.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel reply = A(6, u());
        int unused = m0_2.a;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isActive() throws RemoteException {
        Parcel reply = A(9, u());
        int unused = m0_2.a;
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
