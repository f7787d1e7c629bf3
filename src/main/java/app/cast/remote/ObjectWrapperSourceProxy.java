package app.cast.remote;

import android.os.IBinder;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.internal.cast.a_2;

public final class ObjectWrapperSourceProxy extends a_2 implements ObjectWrapperSource {
    public ObjectWrapperSourceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final WrappedObject getWrappedObject() throws RemoteException {
        // The number 5 must stay in step with the remote side's numbering for this call.
        return androidx.collection.f_2.c(A(5, u()));
    }
}
