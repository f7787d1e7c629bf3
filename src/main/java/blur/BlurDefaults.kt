package blur

import android.graphics.Paint

object BlurDefaults {
    /**
     * JvmField exposes this to Java as a plain static field.
     */
    @JvmField
    val defaultMode: Int = 0

    init {
        // The paint is created but never kept
        Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }
}
