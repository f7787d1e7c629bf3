/*
 * Static helpers that keep no state of their own; all they change lives in the objects passed in.
 * renderTiles_datakt fills an f_2 holder with a bitmap and canvas, hands the canvas to settle.p
 * and, when settle.i_2 is set, cuts an oversized bitmap into a grid of tiles. intersects and
 * isMergeable compare two ab.b items by g() type, a() values and d() bounds. The rest split text
 * on a marker, read a double's significand and decode JSON polymorphically.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import bb.f_2
import kotlinx.serialization.json.internal.q_2
import tv.cjump.jni.NativeBitmapFactory

object CanvasUtils {

    @JvmStatic
    fun renderTiles_datakt(
        canvasTile: ab.b,
        settle: bb.a_2,
        prerenderTile: f_2?,
        colorMode: Int
    ): f_2 {
        // A null holder gets a fresh f_2; passing the returned holder back on later calls lets its
        // bitmap and canvas be reused.
        val prerenderTile2 = prerenderTile ?: f_2()
        val wImage = Math.ceil(canvasTile.j.toDouble()).toInt()
        var hImage = Math.ceil(canvasTile.k.toDouble()).toInt()
        val density = settle.g
        var renderedBitmap = prerenderTile2.a.b
        // Reuse the existing bitmap when it is large enough, otherwise allocate a new one
        if (wImage <= prerenderTile2.a.d && hImage <= prerenderTile2.a.e && renderedBitmap != null) {
            renderedBitmap.eraseColor(Color.TRANSPARENT)
            prerenderTile2.a.a.setBitmap(prerenderTile2.a.b)
            prerenderTile2.a.b()
        } else {
            if (prerenderTile2.a.b != null) {
                prerenderTile2.a.a()
            }
            prerenderTile2.a.d = wImage
            prerenderTile2.a.e = hImage
            // colorMode 32 selects ARGB_8888; any other value gives ARGB_4444.
            renderedBitmap = NativeBitmapFactory.createBitmap(
                wImage,
                hImage,
                if (colorMode == 32) Bitmap.Config.ARGB_8888 else Bitmap.Config.ARGB_4444
            )
            prerenderTile2.a.b = renderedBitmap
            if (density > 0) {
                prerenderTile2.a.f = density
                renderedBitmap.density = density
            }
            if (prerenderTile2.a.a == null) {
                prerenderTile2.a.a = Canvas(renderedBitmap).apply { this.density = density }
            } else {
                prerenderTile2.a.a.setBitmap(prerenderTile2.a.b)
            }
        }
        // Byte size is row bytes times height; with 400 row bytes and a height of 50 that is
        // 20000.
        prerenderTile2.b = prerenderTile2.a.b.rowBytes * prerenderTile2.a.b.height
        val bitmapDrawable = prerenderTile2.b()
        if (bitmapDrawable != null) {
            settle.p(canvasTile, bitmapDrawable.a, 0.0f, 0.0f, true)
            if (settle.i_2) {
                val maxBitmapWidth = settle.d
                val maxBitmapHeight = settle.e
                val originW = settle.j
                val originH = settle.k
                bitmapDrawable.b()
                // Split the bitmap into tiles when it exceeds the allowed size
                if (bitmapDrawable.d > 0 && bitmapDrawable.e > 0 && bitmapDrawable.b != null && (bitmapDrawable.d > originW || bitmapDrawable.e > originH)) {
                    val bitmapSegmentWidth = Math.min(originW, maxBitmapWidth)
                    val bitmapSegmentHeight = Math.min(originH, maxBitmapHeight)
                    // rowCount counts tiles across and colCount tiles down, each by ceiling
                    // division: with d 2500, settle.j 2048 and settle.d 1024 the segment is 1024
                    // wide and rowCount is 3.
                    val rowCount =
                        bitmapDrawable.d / bitmapSegmentWidth + if (bitmapDrawable.d % bitmapSegmentWidth == 0) 0 else 1
                    val colCount =
                        bitmapDrawable.e / bitmapSegmentHeight + if (bitmapDrawable.e % bitmapSegmentHeight == 0) 0 else 1
                    // Integer division gives equal tiles no larger than a segment; 2500 over 3 is
                    // 833.
                    val bitmapW = bitmapDrawable.d / rowCount
                    val bitmapH = bitmapDrawable.e / colCount
                    val newBarray = Array(colCount) { arrayOfNulls<Bitmap>(rowCount) }
                    if (bitmapDrawable.a == null) {
                        bitmapDrawable.a = Canvas()
                        if (bitmapDrawable.f > 0) {
                            bitmapDrawable.a.density = bitmapDrawable.f
                        }
                    }
                    val srcRect = Rect()
                    val dstRect = Rect()
                    for (i in 0 until colCount) {
                        for (j in 0 until rowCount) {
                            newBarray[i][j] =
                                NativeBitmapFactory.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888)
                            if (bitmapDrawable.f > 0) {
                                newBarray[i][j]!!.density = bitmapDrawable.f
                            }
                            bitmapDrawable.a.setBitmap(newBarray[i][j])
                            srcRect.set(
                                j * bitmapW,
                                i * bitmapH,
                                (j + 1) * bitmapW,
                                (i + 1) * bitmapH
                            )
                            dstRect.set(0, 0, newBarray[i][j]!!.width, newBarray[i][j]!!.height)
                            bitmapDrawable.a.drawBitmap(bitmapDrawable.b, srcRect, dstRect, null)
                        }
                    }
                    bitmapDrawable.a.setBitmap(bitmapDrawable.b)
                    bitmapDrawable.c = newBarray
                }
            }
        }
        return prerenderTile2
    }

    @JvmStatic
    fun intersects(
        ctx: ab.a_2,
        canvasTile1: ab.b,
        canvasTile2: ab.b,
        searchRadius: Long
    ): Boolean {
        val rect1 = canvasTile1.d(ctx, searchRadius)
        val rect2 = canvasTile2.d(ctx, searchRadius)
        // Both bounds must exist and both items must share one g() type. For type 1 the second
        // item's index-0 bound must lie before the first's index-2 bound; type 6 checks the mirror
        // case, and other types return false.
        if (rect1 != null && rect2 != null && canvasTile1.g() == canvasTile2.g()) {
            if (canvasTile1.g() == 1) {
                return rect2[0] < rect1[2]
            } else if (canvasTile1.g() == 6) {
                return rect2[2] > rect1[0]
            }
        }
        return false
    }

    // Splits the text on the "/n" marker into separate lines
    @JvmStatic
    fun setTextSafely(canvasTile: ab.b, text: CharSequence?) {
        canvasTile.c = text
        // The marker is the two characters slash and n, not a newline: "a/nb" becomes ["a", "b"]
        // and "a/n" becomes ["a", ""]. Text without the marker leaves d unchanged.
        if (!TextUtils.isEmpty(text) && text.toString().contains("/n")) {
            val terms = canvasTile.c.toString().split("/n")
            if (terms.size > 1) {
                canvasTile.d = terms.toTypedArray<String>()
            }
        }
    }

    @JvmStatic
    fun getMantissaBits(d: Double): Long {
        com.afollestad.materialdialogs.utils.a_2.f(isFiniteDouble(d), "not a normal value")
        // getExponent returns -1023 for zero and subnormals, whose stored bits are shifted left
        // once; normal values gain the 2^52 bit, so 1.0 yields 0x10000000000000.
        val exponent = Math.getExponent(d)
        val bits = java.lang.Double.doubleToRawLongBits(d)
        val mantissaBits = bits and 0xFFFFFFFFFFFFFL
        return if (exponent == -1023) mantissaBits shl 1 else mantissaBits or 0x10000000000000L
    }

    @JvmStatic
    fun isFiniteDouble(d: Double): Boolean {
        // getExponent reports 1024 for NaN and infinities, so only those fail; zero and subnormals
        // pass.
        return Math.getExponent(d) <= 1023
    }

    @JvmStatic
    fun decodePolymorphic(
        format: ya.a_2,
        discriminator: String,
        element: ya.s_2,
        deserializer: ta.a_2<*>
    ): Any? {
        return q_2(
            format,
            element,
            discriminator,
            deserializer.descriptor
        ).decodeSerializableValue(deserializer)
    }

    @JvmStatic
    fun isMergeable(
        ctx: ab.a_2,
        prev: ab.b,
        next: ab.b,
        maxinverval: Long,
        searchRadius: Long
    ): Boolean {
        // && binds tighter than ||, so a next.a() not above prev.a() merges at once, skipping the
        // gap and l() checks. Otherwise, with a() of 1000 and 1500 and maxinverval 1000, the gap
        // of 500 passes; types 4 and 5 then merge outright, and others need intersects with
        // searchRadius or with prev.a() plus prev.l.c.
        val type1 = prev.g()
        return (type1 == next.g() && !prev.j()) &&
                (next.a() - prev.a() <= 0 || Math.abs(next.a() - prev.a()) < maxinverval &&
                        !prev.l() &&
                        !next.l() &&
                        (type1 == 5 || type1 == 4 || intersects(
                            ctx,
                            prev,
                            next,
                            searchRadius
                        ) || intersects(ctx, prev, next, prev.a() + prev.l.c)))
    }
}
