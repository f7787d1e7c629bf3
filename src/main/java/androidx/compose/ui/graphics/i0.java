/*
 * Turns on unbuffered I/O detection in a StrictMode thread policy builder.
 */
package androidx.compose.ui.graphics;

import android.os.StrictMode;

public final class i0 {
    public static void e(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
