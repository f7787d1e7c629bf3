/*
 * Holds a single integer status; two instances are equal exactly when their status values match,
 * and that status also serves as the hash.
 */
package app.purchase

class NotifyGooglePayBean {
    /**
     * The setter is private, so outside code can read the status but never assign it.
     */
    var status = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyGooglePayBean) return false

        return status == other.status
    }

    override fun hashCode(): Int {
        return status
    }

    override fun toString(): String {
        return "NotifyGooglePayBean(status=$status)"
    }


}
