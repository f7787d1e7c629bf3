/*
 * Holds a CastSession on a zzb base named by the ICastConnectionController interface string, so
 * JoinApplicationListener can reach the session.
 */
package app.cast.remote;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.internal.cast.zzb;

public final class CastConnectionControllerStub extends zzb {
    public final CastSession session;

    public CastConnectionControllerStub(CastSession session) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.session = session;
    }
}
