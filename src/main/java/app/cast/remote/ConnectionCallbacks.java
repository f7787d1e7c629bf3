/*
 * Binder interface for reporting connection progress to the other side: a ConnectionResult,
 * application connection details, a suspension cause, status and mute changes, and a completed
 * connection, each of which may throw RemoteException.
 */
package app.cast.remote;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks extends IInterface {
    void onConnectionResult(ConnectionResult connectionResult) throws RemoteException;

    void onApplicationConnected(ApplicationMetadata applicationMetadata, @Nullable String applicationStatus, String applicationId, boolean remoteWasLaunched) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onStatusChanged(int status) throws RemoteException;

    void onMuteChanged(boolean mute) throws RemoteException;

    void onConnected() throws RemoteException;

}
