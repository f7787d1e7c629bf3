/*
 * Bundles a Context and a service IInterface, both fixed at construction. The final getters hand
 * them out unchanged, so every caller of one instance writes to the same service object.
 */
package cast.device;

import android.content.Context;
import android.os.IInterface;

/**
 * Stand-in for the Cast SDK's device client (the Play services client bound to the Cast device
 * controller service). It connects to no device: it holds the context and the service proxy that
 * the remote calls (app.service.*Call, ServiceRequest) write their parcels to.
 */
public class CastDeviceClient {
    /**
     * Kept only for getContext(); this class neither binds nor connects anything itself.
     */
    private final Context context;
    private final IInterface service;

    public CastDeviceClient(Context context, IInterface service) {
        this.context = context;
        this.service = service;
    }

    public final Context getContext() {
        return context;
    }

    /** The proxy of the device controller service, e.g. a {@link CastDeviceControllerProxy}. */
    public final IInterface getService() {
        return service;
    }
}
