/*
 * Collects product, purchase-token and package-name triples in a mutable tokens list, and a
 * request's equality, hash and text all derive from that list. Each ItemReq compares and hashes
 * its three nullable strings in a fixed order. Entries can only be added after construction, so
 * any item a request carries is placed there through the list itself.
 */
package app.purchase

// The constructor argument is not used; tokens always starts empty
class NotifyServerReq(t: Any?) {
    /**
     * The reference is fixed but the list contents are not: adding an item changes equals and
     * hashCode, so mutating a request after putting it in a hash set or map breaks later lookups.
     */
    val tokens = ArrayList<ItemReq>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyServerReq) return false

        if (tokens != other.tokens) return false

        return true
    }

    override fun hashCode(): Int {
        // ArrayList hashing depends on element order, so the same two items added in swapped order
        // give different hashes and compare unequal.
        return tokens.hashCode()
    }

    override fun toString(): String {
        return "NotifyServerReq(tokens=$tokens)"
    }

    /**
     * All three fields are private, so outside this class they are visible only through equals,
     * hashCode and toString.
     */
    class ItemReq(
        private val productId: String?,
        private val purchaseToken: String?,
        private val packageName: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ItemReq) return false

            if (productId != other.productId) return false
            if (purchaseToken != other.purchaseToken) return false
            if (packageName != other.packageName) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field contributes 0 before the multiply; an item with all three fields null
            // therefore hashes to 0.
            var result = productId?.hashCode() ?: 0
            result = 31 * result + (purchaseToken?.hashCode() ?: 0)
            result = 31 * result + (packageName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ItemReq(productId=$productId, purchaseToken=$purchaseToken, packageName=$packageName)"
        }

    }
}
