/*
 * Declares a binder interface whose calls hand back wrapped objects, add or drop listener handles,
 * and switch the remote on or off. Any call can throw RemoteException when the cross-process call
 * fails.
 */
package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Remote calls that {@link CastRemoteCallbacksStub} sends. */
public interface CastRemoteCallbacks extends IInterface {
    IObjectWrapper getRemoteWrapper() throws RemoteException;

    void registerListener(ListenerHandle listenerHandle) throws RemoteException;

    void unregisterListener(ListenerHandle listenerHandle) throws RemoteException;

    IObjectWrapper getRemoteWrapperSecondary() throws RemoteException;

    void setRemoteEnabled(boolean enabled) throws RemoteException;
}
