/*
 * Null parts print as "null", e.g. b(null, "10:30") gives "null 10:30".
 */
package androidx.browser.trusted

/**
 * App-owned string helper: a day label and a time, separated by one space.
 */
object j_2 {
    @JvmStatic
    fun b(day: String?, time: String?): String = "$day $time"
}
