package cast.device;

import android.os.IBinder;

/**
 * Wraps the given binder under the fixed controller interface descriptor.
 */
public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastDeviceControllerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
