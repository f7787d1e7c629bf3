package app.cast.remote;

import com.google.android.gms.internal.cast.z_2;

public abstract class ServiceLifecycleStub extends z_2 implements ServiceLifecycle {

    /**
     * Subclasses supply the ServiceLifecycle methods; the base receives null here.
     */
    protected ServiceLifecycleStub() {
        super(null);
    }

    public static final int INTERFACE_VERSION = 0;

}
