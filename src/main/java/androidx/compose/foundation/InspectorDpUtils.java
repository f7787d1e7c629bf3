/*
 * Two unrelated helpers: one records a Dp-valued inspector property, and one builds and logs an
 * error message.
 */
package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.mbridge.msdk.foundation.tools.q0_2;

public final class InspectorDpUtils {
    /**
     * Boxes f as a Dp under str in the given sequence, then returns inspectorInfo.getProperties()
     * rather than the sequence passed in.
     */
    public static ValueElementSequence addDpProperty(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }

    public static void logError(String prefix, String tag, Throwable th) {
        // The message is the prefix followed by the throwable's toString, passed with the tag to
        // q0_2.b.
        q0_2.b(tag, new StringBuilder(prefix).append(th).toString());
    }
}
