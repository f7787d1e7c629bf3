package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

/** Supplies a wrapped object over a binder interface. */
public interface ObjectWrapperSource extends IInterface {
    /** @return the wrapped object. */
    WrappedObject getWrappedObject() throws RemoteException;
}
