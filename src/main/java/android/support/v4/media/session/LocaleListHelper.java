package android.support.v4.media.session;

import android.opengl.GLES30;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHelper {
    public LocaleListHelper() {
    }

    public static LocaleList createLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    // Reads RGBA / unsigned byte pixels into the bound pixel pack buffer.
    public static void readPixels(int width, int height) {
        // Reads from the lower-left corner, which is GL's origin. The final 0 is a byte offset at
        // the buffer's start.
        GLES30.glReadPixels(0, 0, width, height, 6408, 5121, 0);
    }
}
