/*
 * Registers a broadcast receiver with the fixed flags value 2 and sets font variation settings on
 * a text paint; b does nothing.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextPaint;

public final class z_2 {
    public static void b() {
    }

    public static void c(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void d(TextPaint textPaint, String str) {
        textPaint.setFontVariationSettings(str);
    }
}
