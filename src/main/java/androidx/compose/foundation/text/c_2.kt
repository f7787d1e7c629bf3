/*
 * Null parts print as "null", e.g. c("a", null, "b") gives "anullb".
 */
package androidx.compose.foundation.text

/**
 * App-owned string helper: joins its three parts in order.
 */
object c_2 {
    @JvmStatic
    fun c(first: String?, second: String?, third: String?): String = "$first$second$third"
}
