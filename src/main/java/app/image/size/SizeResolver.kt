package app.image.size

interface SizeResolver {

    /**
     * Calculate the [Size] of a destination. [size] is a suspending function so it can suspend
     * waiting for a view to measure its layout.
     */
    suspend fun size(): Size

    /**
     * Shared instance whose size() always returns Size.ORIGINAL, with both dimensions Undefined.
     */
    companion object {
        /** A [SizeResolver] implementation that always returns the original size (undefined). */
        @JvmField
        val SIZE_RESOLVER: RealSizeResolver = RealSizeResolver(Size.ORIGINAL)
    }
}
