/*
 * Holds one final castListener, set at construction, so every use of an instance sees the same
 * listener.
 */
package app.service;

import android.os.IInterface;

/**
 * Stand-in for the Cast SDK's client of the Cast API: it holds the device-controller listener
 * that its calls register with the device (see {@link ServiceRequest}).
 */
public class CastApiClient {
    public final IInterface castListener;

    public CastApiClient(IInterface castListener) {
        this.castListener = castListener;
    }
}
