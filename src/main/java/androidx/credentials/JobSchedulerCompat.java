/*
 * Returns a JobScheduler view scoped to a fixed namespace string, so jobs scheduled or queried
 * through it stay apart from other namespaces.
 */
package androidx.credentials;

import android.app.job.JobScheduler;

/**
 * Compatibility utilities for {@link android.app.job.JobScheduler} APIs.
 */
public final class JobSchedulerCompat {

    public static JobScheduler forJobNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
