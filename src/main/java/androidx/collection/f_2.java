/*
 * Converts a binder reply into an IObjectWrapper and consumes the reply in the same step.
 */
package androidx.collection;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Reads the object wrapper that a binder call returns. */
public final class f_2 {
    private f_2() {
    }

    /** The reply carries the wrapper as a strong binder (null stays null); the reply is recycled. */
    public static IObjectWrapper c(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled here, so the caller must not read or recycle it afterwards.
        reply.recycle();
        return wrapper;
    }
}
