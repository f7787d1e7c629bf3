package cast.device;

import android.os.IBinder;

public final class CastDescriptorProxy extends com.google.android.gms.internal.cast.a_2 {
    /**
     * Works like the controller proxy, but the caller supplies the descriptor.
     */
    public CastDescriptorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
