/*
 * Abstract ServiceLifecycle base on zzb, constructed with null, declaring version 0.
 */
package app.cast.remote;

import com.google.android.gms.internal.cast.zzb;

public abstract class ServiceLifecycleStub extends zzb implements ServiceLifecycle {

    protected ServiceLifecycleStub() {
        super(null);
    }

    public static final int INTERFACE_VERSION = 0;

}
