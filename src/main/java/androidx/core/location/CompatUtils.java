package androidx.core.location;

import android.app.job.JobInfo;
import android.os.Build;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for spliterators, job trigger delays and executor shutdown.
 */
public final class CompatUtils {

    /**
     * On API 23 and below even the common pool is shut down. It blocks until the executor
     * terminates, however long that takes.
     */
    public static void shutdownAndAwait(java.util.concurrent.ExecutorService executor) {
        // Above API 23 the common pool is left alone; any other executor is shut down
        // and awaited, and an interrupt seen while waiting is restored afterwards.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                || executor != ForkJoinPool.commonPool()) {
            // An executor that has already terminated is neither shut down nor waited on.
            boolean terminated = executor.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        // The one-day timeout only bounds a single wait. The loop repeats until
                        // termination is seen.
                        terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            // Only the first interrupt escalates to shutdownNow. Later interrupts
                            // just continue the wait.
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Catching InterruptedException clears the thread's flag, so it is set again
                    // here for the caller to see.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static Spliterator iteratorToSpliterator(Iterator iterator) {
        // 16 is Spliterator.ORDERED. No size is reported.
        return Spliterators.spliteratorUnknownSize(iterator, 16);
    }

    public static void setTriggerDelay(JobInfo.Builder builder, long durationMs) {
        // The delay is in milliseconds.
        builder.setTriggerContentUpdateDelay(durationMs);
    }
}
