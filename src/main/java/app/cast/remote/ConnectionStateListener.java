/*
 * Relays connection events from a BaseConnectionListener to the session's ConnectionCallbacks
 * binder. Each handler rereads session.connectionCallbacks and does nothing when it is null. A
 * RemoteException from the remote side is logged with the handler's name and not rethrown.
 * Failures and disconnects both reach the receiver as a ConnectionResult built from the error code
 * and two null arguments.
 */
package app.cast.remote;

import android.os.RemoteException;

import app.service.BaseConnectionListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.cd;
import com.google.android.gms.internal.cast.n0_2;
import com.google.android.gms.internal.cast.o0;
import com.google.android.gms.internal.cast.t9_2;

public final class ConnectionStateListener extends BaseConnectionListener {
    public final CastSession session;

    public ConnectionStateListener(CastSession session) {
        this.session = session;
    }
    @Override
    public final void onConnectionFailed(int errorCode) {
        var connectionCallbacks = session.connectionCallbacks;
        if (connectionCallbacks == null) return;
        var res = new ConnectionResult(null, null, errorCode);
        try {
            connectionCallbacks.onConnectionResult(res);
        } catch (RemoteException e) {
            CastSession.logger.a(e, "Unable to call %s on %s.", "onConnectionFailed", ConnectionCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        var connectionCallbacks = session.connectionCallbacks;
        if (connectionCallbacks == null) return;
        try {
            connectionCallbacks.onConnectionSuspended(cause);
        } catch (RemoteException e) {
            CastSession.logger.a(e, "Unable to call %s on %s.", "onConnectionSuspended", ConnectionCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onConnected() {
        var connectionCallbacks = session.connectionCallbacks;
        if (connectionCallbacks == null) return;
        try {
            // The media client call runs first inside the same try, so if it throws
            // RemoteException the onConnected callback is skipped and only the log entry is
            // written.
            var mediaClient = session.mediaClient;
            if (mediaClient != null) {
                mediaClient.A();
            }
            connectionCallbacks.onConnected();
        } catch (RemoteException e) {
            CastSession.logger.a(e, "Unable to call %s on %s.", "onConnected", ConnectionCallbacks.class.getSimpleName());
        }
        // This runs after the try, so the event is posted even when the remote call failed, but
        // not when connectionCallbacks was null because of the early return.
        t9_2 taskHolder = session.taskHolder;
        if (taskHolder != null) {
            var eventData = new n0_2(3);
            var event = new o0(eventData);
            cd.a(taskHolder.a, event);
        }
    }

    @Override
    public final void onDisconnected(int errorCode) {
        var connectionCallbacks = session.connectionCallbacks;
        if (connectionCallbacks == null) return;
        // Same path as onConnectionFailed, and only the name in the log message differs.
        var res = new ConnectionResult(null, null, errorCode);

        try {
            connectionCallbacks.onConnectionResult(res);
        } catch (RemoteException e) {
            CastSession.logger.a(e, "Unable to call %s on %s.", "onDisconnected", ConnectionCallbacks.class.getSimpleName());
        }
    }
}
