/*
 * Blurs a bitmap by first drawing it into a smaller copy scaled down by sampling, then running
 * RenderScript's intrinsic blur over that copy in place. The constructor validates both settings,
 * and the cache key holds both, so results with different settings are cached apart. Each
 * transform call creates and frees its own RenderScript objects.
 */
package blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.RequiresApi
import app.transform.BitmapTransformation
import com.md.playlet.core.common.BaseApp

/**
 * A [BitmapTransformation] that uses RenderScript's [ScriptIntrinsicBlur] to blur a bitmap.
 *
 * @param radius The blur radius in the range [0, 25].
 * @param sampling Scale factor to apply to the bitmap before blurring.
 */
@RequiresApi(18)
class BlurTransformation @JvmOverloads constructor(
    context: BaseApp,
    val radius: Float,
    val sampling: Float
) : BitmapTransformation() {

    val context: Context = context

    init {
        // Checked at construction, so bad settings fail before any bitmap is processed.
        require(radius in 0f..25f) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override fun transform(input: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The size is the input divided by sampling and truncated. For example, 1080×1920 with
        // sampling 4 gives 270×480, and the result keeps that reduced size.
        val inputBitmap = Bitmap.createBitmap(
            (input.width / sampling).toInt(),
            (input.height / sampling).toInt(),
            input.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(inputBitmap)
        // Scaling the canvas by 1/sampling makes the full-size input fit the reduced bitmap.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(input, 0f, 0f, paint)

        var rs: RenderScript? = null
        // From here on, input names the Allocation, shadowing the bitmap parameter.
        var input: Allocation? = null
        var output: Allocation? = null
        var script: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(rs, input.type)
            script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            script.setRadius(radius)
            script.setInput(input)
            script.forEach(output)
            // The blurred pixels overwrite the scaled copy, and that copy is what is returned.
            output.copyTo(inputBitmap)
        } finally {
            // Runs even when a step throws, and the null checks skip objects that were never
            // created.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }

        return inputBitmap
    }
}
