/*
 * Builds a CallingAppInfo from its parts and casts an arbitrary object to SegmentFinder, for
 * callers that hold it untyped.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.pm.SigningInfo;
import android.service.credentials.CallingAppInfo;
import android.text.SegmentFinder;

public final class CallingAppUtils {
    public static CallingAppInfo createCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        // Unchecked narrowing cast: anything other than a SegmentFinder throws ClassCastException.
        return (SegmentFinder) obj;
    }
}
