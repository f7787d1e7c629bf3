/*
 * a returns true for any non-null argument, whatever its type.
 */
package coil3

/**
 * The presence check its callers run before using an object (the danmaku loader's data source,
 * the banner's fragment): true when there is one.
 */
object q_2 {
    @JvmStatic
    fun a(source: Any?): Boolean = source != null
}
