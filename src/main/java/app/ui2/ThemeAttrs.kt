/*
 * Reads a color or a font from a styled TypedArray and calls the given fallback when the attribute
 * yields nothing usable.
 */
package app.ui2

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat

object ThemeAttrs {

    @JvmStatic
    @ColorInt
    fun resolveColor(ta: TypedArray, @StyleableRes index: Int, fallback: () -> Int): Int {
        // A stored color equal to 0, which is fully transparent black, is also treated as missing
        // and sent to the fallback.
        val color = ta.getColor(index, 0)
        return if (color == 0) fallback() else color
    }

    @JvmStatic
    fun resolveFont(ta: TypedArray, context: Context, @StyleableRes index: Int, fallback: () -> Typeface?): Typeface? {
        val id = ta.getResourceId(index, 0)
        return if (id == 0)
            fallback()
        else
            ResourcesCompat.getFont(context, id) ?: fallback()
    }
}
