/*
 * Wraps platform text, editor-bounds and back-navigation calls: a boring-layout check, an
 * EditorBoundsInfo builder and back-callback registration.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedDispatcher;

import com.facebook.ads.AudienceNetworkActivity$b;

public final class TextLayoutUtils {
    public static BoringLayout.Metrics isBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Fallback line spacing is on and no Metrics object is reused. The result is null when the
        // text can't be laid out as boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, AudienceNetworkActivity$b callback) {
        // Priority 0 is the default priority for back callbacks.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }
}
