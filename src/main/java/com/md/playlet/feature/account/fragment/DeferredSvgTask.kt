/*
 * Runs a deferred action picked by kind: kind 0 opens the account info screen, kind 1 passes a
 * WebSocketWriter to RealWebSocket.a, and any other kind decodes an SVG. The decode path reads and
 * parses the source, measures the document, and asks coil3.decode.e.a for a packed target size. It
 * then rescales that size to keep the aspect ratio, applies optional CSS, and returns either the
 * drawable or a bitmap rendered from it.
 */
package com.md.playlet.feature.account.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil3.size.Scale
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParser
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.feature.account.activity.AccountInfoActivity
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class DeferredSvgTask(
    val payload: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val requireActivity = (payload as MineFragment).hostActivity
                val intent = Intent(
                    requireActivity, AccountInfoActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                try {
                    requireActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { logDebug(it) }
                }
                return Unit
            }
            1 -> return RealWebSocket.a(payload as WebSocketWriter)
            else -> {
                val input = payload as y.f_2
                val sourceHolder = input.a_5
                val original = input.f
                val options = input.b
                val decoder = input.c
                val useViewBox = input.e
                // Kotlin's use closes the source once decoder::a returns or throws, so a parse
                // error does not leave the stream open.
                val fetchedSvg = sourceHolder.source().use(decoder::a)
                val svgObject = fetchedSvg.a
                // A document without a root is rejected here with IllegalArgumentException, before
                // any size is computed.
                val svgRoot = svgObject.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = svgRoot.o?.let { rect ->
                    RectF(rect.a, rect.b, rect.a(), rect.b())
                }
                val svgBounds = viewBox?.let { rect ->
                    y.d(rect.left, rect.top, rect.right, rect.bottom)
                }

                // When useViewBox is set and bounds exist, the size is the view box span, e.g.
                // left 0 and right 24 give a width of 24; otherwise the size comes from
                // svgObject.a().
                var width = if (useViewBox && svgBounds != null) {
                    svgBounds.c - svgBounds.a
                } else {
                    if (svgObject.a_5 == null) throw IllegalArgumentException("SVG document is empty")
                    svgObject.a().c
                }

                var height = if (useViewBox && svgBounds != null) {
                    svgBounds.d - svgBounds.b
                } else {
                    if (svgObject.a_5 == null) throw IllegalArgumentException("SVG document is empty")
                    svgObject.a().d
                }

                val targetSize = options.b
                val scale = options.c
                // Positive sizes are multiplied by the density from input.d only when targetSize
                // equals x.e.c, e.g. 24 times 3 gives 72; sizes of zero or less are left as they
                // are.
                if (targetSize == x.e.c) {
                    val density = (input.d(options.a) as Number).toFloat()
                    if (width > 0f) width *= density
                    if (height > 0f) height *= density
                }

                // Packed result: width in the high 32 bits, height in the low 32 bits
                val dstSize = coil3.decode.e.a(
                    if (width > 0f) width.roundToInt() else 512,
                    if (height > 0f) height.roundToInt() else 512,
                    options.b,
                    scale,
                    coil3.h.b(options, coil3.request.f_2.b)
                )
                var dstWidth = (dstSize shr 32).toInt()
                var dstHeight = (dstSize and 0xffffffffL).toInt()

                // Rescaling runs only when both measured sizes are positive; otherwise dstWidth
                // and dstHeight stay exactly as unpacked, e.g. 512 for a side sent without a size.
                if (width > 0f && height > 0f) {
                    val widthPercent = dstWidth / width
                    val heightPercent = dstHeight / height
                    // One factor is applied to both sides to keep the aspect ratio. For a 100 by
                    // 50 SVG and a 200 by 200 target, widthPercent is 2 and heightPercent is 4, so
                    // FILL gives 400 by 200 and FIT gives 200 by 100.
                    val multiplier = when (scale) {
                        Scale.FILL -> max(widthPercent, heightPercent)
                        Scale.FIT -> min(widthPercent, heightPercent)
                    }
                    // toInt truncates, so 199.9 becomes 199.
                    dstWidth = (width * multiplier).toInt()
                    dstHeight = (height * multiplier).toInt()
                    // Without a view box, the same field read at the start is set to 0, 0, width,
                    // height, using the size after density scaling.
                    if (svgBounds == null) {
                        svgRoot.o = SVG.b(0f, 0f, width, height)
                    }
                }

                val svgParser = svgObject.a_5 ?: throw IllegalArgumentException("SVG document is empty")
                svgParser.r = SVGParser.t("100%")
                svgParser.s = SVGParser.t("100%")

                val cssMg = coil3.h.b(options, y.b.a)
                // The CSS step runs only when coil3.h.b returns a non-null value for y.b.a;
                // otherwise fetchedSvg.b keeps what the decoder left there.
                if (cssMg != null) {
                    val sheet = com.caverock.androidsvg.c_2()
                    sheet.a(cssMg)
                    fetchedSvg.b = sheet
                }

                val svgDrawable = y.g_2(svgObject, fetchedSvg.b, dstWidth, dstHeight)
                // When original is true, the drawable is drawn once into a new ARGB_8888 bitmap of
                // dstWidth by dstHeight and the bitmap is wrapped; otherwise the drawable itself
                // is returned.
                val drawableImage = if (original) {
                    val bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    svgDrawable.draw(canvas)
                    coil3.a_2(bitmap)
                } else {
                    svgDrawable
                }

                return coil3.decode.d(drawableImage, original)
            }
        }
    }
}
