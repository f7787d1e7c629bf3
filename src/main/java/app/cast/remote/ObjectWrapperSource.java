package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Supplies a wrapped object over a binder interface. */
public interface ObjectWrapperSource extends IInterface {
    /** @return the wrapped object. */
    IObjectWrapper getIObjectWrapper() throws RemoteException;
}
