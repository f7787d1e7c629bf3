/*
 * Packages one deferred static call as a Runnable. The constructor stores an integer selector and
 * two objects in final fields, and run() casts the two objects to the parameter types of the
 * method that the selector picks and invokes it. The same instance can therefore be handed to an
 * executor or handler and later run without extra state.
 */
package androidx.core.location;

import android.location.Location;
import android.widget.ImageView;

import androidx.core.util.Consumer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.t2_2;

import java.util.List;
import java.util.UUID;

/**
 * Runnable that forwards its two arguments to the static target selected by {@link #type}.
 */
public final class RunnableDispatcher implements Runnable {

    /**
     * Selector for run(): each of the values 0 to 5 picks its own call, and every other value,
     * negatives included, falls to the default branch.
     */
    public final int type;
    public final Object target;
    /**
     * Passed as the second parameter; the type it must have depends on type, and a mismatch shows
     * up as ClassCastException only when run() executes, not at construction.
     */
    public final Object argument;

    public RunnableDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // For example, new RunnableDispatcher(3, workManager, uuid) reaches case 3 and calls
        // CancelWorkRunnable.d with the WorkManagerImpl and the UUID, then returns.
        switch (type) {
            case 0:
                LocationManagerCompat.a((Consumer) target, (Location) argument);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.c(
                        (AudioRendererEventListener.EventDispatcher) target, (DecoderCounters) argument);
                return;
            case 2:
                ConstraintTracker.a((List) target, (ConstraintTracker) argument);
                return;
            case 3:
                CancelWorkRunnable.d((WorkManagerImpl) target, (UUID) argument);
                return;
            case 4:
                MaxFullscreenAdImpl.n((MaxFullscreenAdImpl) target, (Long) argument);
                return;
            case 5:
                t2_2.K((l2_2) target, (String) argument);
                return;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.i((ImageView) target,
                        (com.mbridge.msdk.video.dynview.shape.a_2) argument);
                return;
        }
    }
}
