/*
 * Lets a view accept a stylus handwriting delegation through the input method manager.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public final class StylusHandwritingUtils {
    public static void acceptStylusDelegation(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
