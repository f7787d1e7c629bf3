/*
 * Formats counts for labels, truncating to one decimal rather than rounding. A null count is
 * treated as 0.
 */
package com.google.android.gms.measurement.internal

/**
 * Short counts for labels: 999, 1.2K, 3.4M.
 */
object g0_2 {
    @JvmStatic
    fun h(count: Int?): String {
        val n = count ?: 0
        return when {
            n < 1000 -> n.toString()
            // Dividing by 100 keeps tenths of a thousand: 1234 gives 12, shown as "1.2K", and 1999
            // gives 19, shown as "1.9K", never "2K".
            n < 1_000_000 -> oneDecimal(n / 100) + "K"
            else -> oneDecimal(n / 100_000) + "M"
        }
    }

    /** Like counts. */
    @JvmStatic
    fun g(count: Int): String = h(count)

    /** Comment counts. */
    @JvmStatic
    fun f(count: Int): String = h(count)

    // tenths 12 gives "1.2"; a zero tenth is dropped, so 10 gives "1".
    private fun oneDecimal(tenths: Int): String =
        if (tenths % 10 == 0) (tenths / 10).toString() else "${tenths / 10}.${tenths % 10}"
}
