package app.cast.remote;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

/** A remote service's lifecycle. */
public interface ServiceLifecycle extends IInterface {

    /** Called when the service is created. */
    void onCreate() throws RemoteException;

    /** Called when a start command is received. */
    int onStartCommand(int flags, int startId, Intent intent) throws RemoteException;

    /** Called when the service is bound. @return the communication channel to the service. */
    @Nullable
    IBinder onBind(Intent intent) throws RemoteException;

    /** Called when the service is destroyed. */
    void onDestroy() throws RemoteException;

}
