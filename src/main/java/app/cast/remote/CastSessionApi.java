/*
 * Binder interface for a cast session: three int-argument setters, two int queries, a wrapped
 * session, a possibly null session id and three boolean state checks.
 */
package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CastSessionApi extends IInterface {

    void setVolumeLevel(int newVolume) throws RemoteException;

    /**
     * Takes mute as an int rather than a boolean.
     */
    void setMuteState(int mute) throws RemoteException;

    void setDeviceState(int deviceState) throws RemoteException;

    int getRouteType() throws RemoteException;

    int getStatusCode() throws RemoteException;

    IObjectWrapper getWrappedSession() throws RemoteException;

    @Nullable
    String getSessionId() throws RemoteException;

    boolean isApplicationConnected() throws RemoteException;

    boolean isMuted() throws RemoteException;

    boolean isActive() throws RemoteException;


}
