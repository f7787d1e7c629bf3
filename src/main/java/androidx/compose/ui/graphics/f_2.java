/*
 * Turns off Safe Browsing checks in the given WebView settings.
 */
package androidx.compose.ui.graphics;

import android.webkit.WebSettings;

public final class f_2 {
    public static void b(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
