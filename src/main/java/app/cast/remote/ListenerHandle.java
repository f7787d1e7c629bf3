package app.cast.remote;

import android.os.IInterface;

/** A listener that crosses the binder as its own binder object. */
public interface ListenerHandle extends IInterface {
}
