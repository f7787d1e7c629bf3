/*
 * Builds a JobInfo.TriggerContentUri from a content Uri and a flags value, passing both straight
 * to the platform constructor for use as a job's content trigger.
 */
package androidx.core.location;

import android.app.job.JobInfo;
import android.net.Uri;

import java.util.Optional;

/**
 * Helpers for {@link android.app.job.JobInfo.TriggerContentUri} and {@link Optional}.
 */
public final class TriggerUriCompat {

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flag) {
        return new JobInfo.TriggerContentUri(uri, flag);
    }

    public static void emptyOptional() {
        Optional.empty();
    }
}
