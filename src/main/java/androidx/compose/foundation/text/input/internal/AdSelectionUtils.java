/*
 * Wraps platform constructors and builder calls for ad impression reporting and cursor anchor
 * info, plus an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.view.inputmethod.CursorAnchorInfo;

public final class AdSelectionUtils {
    public static ReportImpressionRequest createReportImpressionRequest(long adSelectionId, AdSelectionConfig adSelectionConfig) {
        // The id and config are passed straight through with no check that they match.
        return new ReportImpressionRequest(adSelectionId, adSelectionConfig);
    }

    public static void noOp() {
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        // Bounds go in left, top, right, bottom order, matching addVisibleLineBounds.
        builder.addVisibleLineBounds(left, top, right, bottom);
    }
}
