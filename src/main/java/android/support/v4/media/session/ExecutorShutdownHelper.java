/*
 * Shuts down an executor and blocks until it reports termination, except for the shared common
 * fork-join pool on newer API levels.
 */
package android.support.v4.media.session;

import android.os.Build;

import java.util.concurrent.ExecutorService;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorShutdownHelper {
    // Shuts the executor down and waits for it, restoring the interrupt flag if interrupted.
    public static void shutdownAndAwait(ExecutorService executor) {
        // The common pool is skipped only when SDK_INT is above 23; every other executor is shut
        // down and awaited.
        if (Build.VERSION.SDK_INT <= 23 || executor != ForkJoinPool.commonPool()) {
            boolean terminated = executor.isTerminated();
            if (!terminated) {
                executor.shutdown();
                // i records whether shutdownNow has already run, so the first interrupt forces
                // cancellation and later ones just keep the wait going.
                int i = 0;
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (i == 0) {
                            executor.shutdownNow();
                            i = 1;
                        }
                    }
                }
                // Catching InterruptedException cleared the thread's flag, so it is set again for
                // the caller.
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

}
