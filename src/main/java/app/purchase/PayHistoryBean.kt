/*
 * Records one payment as an id, an amount kept as text, a brief description and a Long time value,
 * with equality requiring all four to match.
 */
package app.purchase

class PayHistoryBean(
    val payId: String? = null,
    val amount: String? = null,
    val brief: String? = null,
    val payTime: Long = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayHistoryBean) return false

        if (payId != other.payId) return false
        // The amount is compared as a string, so "1.0" and "1.00" count as different payments even
        // though they are numerically equal.
        if (amount != other.amount) return false
        if (brief != other.brief) return false
        if (payTime != other.payTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = payId?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (brief?.hashCode() ?: 0)
        // Folds payTime's two 32-bit halves together with XOR before mixing; the default time 0
        // adds nothing.
        result = 31 * result + payTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayHistoryBean(" +
                "payId=$payId, " +
                "amount=$amount, " +
                "brief=$brief, " +
                "payTime=$payTime" +
                ")"
    }

}
