package androidx.credentials;

import android.widget.EditText;

/**
 * Helper for handwriting delegation on {@link EditText}.
 */
public final class HandwritingCompat {
    public static void enableHandwriting(EditText editText) {
        // The flag stays set until changed again on this view.
        editText.setIsHandwritingDelegate(true);
    }
}
