/*
 * Helpers plus two interface roles. As a DoubleFunction it applies Rgb.h to a value, and as a
 * ListenerSet.Event it reports release to an AudioOutput.Listener. Its static methods resolve a
 * setting and format Dp text.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.unit.Dp;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.audio.AudioOutput;

public final class SettingsDpAdapter implements DoubleFunction, ListenerSet.Event {
    /**
     * Looks the setting up in settings by the value from c_2.n().b().
     */
    public static com.mbridge.msdk.setting.g_2 resolveSetting(com.mbridge.msdk.setting.h settings) {
        return settings.d(com.mbridge.msdk.foundation.controller.c_2.n().b());
    }

    /**
     * For example, 4.0f with suffix ", " appends "4.0.dp, " to the builder.
     */
    public static void appendDp(StringBuilder sb, String suffix, float f) {
        sb.append((Object) Dp.toString_impl(f));
        sb.append(suffix);
    }

    /**
     * Lets Rgb.h be passed wherever a DoubleFunction, such as a color-space transfer function, is
     * expected.
     */
    @Override
    public double invoke(double d) {
        return Rgb.h(d);
    }

    /**
     * Tells each AudioOutput.Listener that the output was released; any other listener type throws
     * ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((AudioOutput.Listener) obj).onReleased();
    }
}
