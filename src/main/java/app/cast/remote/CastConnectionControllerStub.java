package app.cast.remote;

/**
 * The descriptor string must match the remote interface name exactly; JoinApplicationListener
 * reads session.
 */
public final class CastConnectionControllerStub extends RemoteStubBase {
    public final CastSession session;

    public CastConnectionControllerStub(CastSession session) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.session = session;
    }
}
