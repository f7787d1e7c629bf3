package app.cast.remote;

import com.google.android.gms.internal.cast.z_2;

public abstract class CastSessionStub extends z_2 implements CastSessionApi {

    /**
     * Subclasses supply the CastSessionApi methods; the base receives null here.
     */
    protected CastSessionStub() {
        super(null);
    }

    public static final int INTERFACE_VERSION = 0;
}
