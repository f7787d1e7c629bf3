// Stand-in for DanmakuFlameMaster's NativeBitmapFactory (tv.cjump.jni, com.github.ctiao:DanmakuFlameMaster),
// which Maven Central does not serve and whose native part does not load on the JVM: bitmaps come from the
// plain Bitmap.createBitmap.
package tv.cjump.jni;

import android.graphics.Bitmap;

/**
 * Unlike the library's class, this stub has no loadLibs or releaseLibs methods.
 */
public final class NativeBitmapFactory {
    private NativeBitmapFactory() {
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
