package app.image.size

/** Models a [width] and [height] of an image. */
data class Size(@JvmField val width: Dimension, @JvmField val height: Dimension) {

    companion object {
        /** A [Size] object with width and height set to [Dimension.Undefined]. */
         @JvmField val ORIGINAL = Size(width = Dimension.Undefined, height = Dimension.Undefined)
    }
}

/** Create a [Size] from pixel dimensions; each must be greater than 0. */
inline fun Size(widthPx: Int, heightPx: Int): Size {
    // Width is checked before height, so when both are invalid only the width failure is reported.
    require(widthPx > 0) { "px must be > 0." }
    val width = Dimension.Pixels(widthPx)
    require(heightPx > 0) { "px must be > 0." }
    return Size(width = width, height = Dimension.Pixels(heightPx))
}
