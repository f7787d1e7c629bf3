/*
 * Pairs an optional introducer string with an optional sign string, compared field by field so
 * that a null matches only a null.
 */
package app.purchase

class OwnTradeBean(
    val introducer: String? = null,
    val sign: String?  = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnTradeBean) return false

        if (introducer != other.introducer) return false
        if (sign != other.sign) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so OwnTradeBean() and OwnTradeBean(null, null) both hash to 0.
        var result = introducer?.hashCode() ?: 0
        result = 31 * result + (sign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnTradeBean(introducer=$introducer, sign=$sign)"
    }


}
