package app.image.size

/** Models a length in either pixels or [Undefined]. */
sealed interface Dimension {

    /** Create a [Dimension] of the [px] pixels. */
    @JvmInline
    value class Pixels(val px: Int) : Dimension

    // Want to check if Dimension is Undefined? Use 'is' check instead of 'this == Undefined'.
    data object Undefined : Dimension
}
