/*
 * Returns the fixed Size it was built with and never suspends.
 */
package app.image.size

data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size() = size
}
