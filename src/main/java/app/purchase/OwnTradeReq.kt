/*
 * Builds a trade request whose fields are taken from constructor arguments unless a bit in
 * defaultsMask forces that field back to its default. Several fields take no argument at all:
 * appId, description and bizArgs are always null, while deviceType and quantity are 1 unless their
 * bit is set. Every stored field is private and feeds equals, hashCode and toString in the same
 * order. The nested Price pairs a float amount with a unit string.
 */
package app.purchase

class OwnTradeReq(
    proxyType: Int,
    bizName: String?,
    userId: String?,
    channel: String?,
    pid: String?,
    pname: String?,
    price: Price?,
    defaultsMask: Int,
) {
    // A set bit in defaultsMask replaces the matching value with its default
    private val proxyType: Int = if ((defaultsMask and 0x1) != 0) 0 else proxyType
    /**
     * Always null whatever the mask holds, so bit 0x2 has no effect on the result.
     */
    private val appId: String? = null
    private val bizName: String? = if ((defaultsMask and 0x4) != 0) null else bizName
    private val userId: String? = if ((defaultsMask and 0x8) != 0) null else userId
    private val channel: String? = if ((defaultsMask and 0x10) != 0) null else channel
    /**
     * Takes no argument: it is 1 by default and 0 when bit 0x20 is set; for example, a mask of
     * 0x21 yields proxyType 0 and deviceType 0 while every other argument is kept.
     */
    private val deviceType: Int = if ((defaultsMask and 0x20) != 0) 0 else 1
    private val pid: String? = if ((defaultsMask and 0x40) != 0) null else pid
    private val pname: String? = if ((defaultsMask and 0x80) != 0) null else pname
    /**
     * Always null, so bit 0x100 changes nothing; the price bit that follows is 0x200.
     */
    private val description: String? = null
    private val price: Price? = if ((defaultsMask and 0x200) != 0) null else price
    /**
     * Like deviceType, it is 1 unless bit 0x400 is set, which makes it 0.
     */
    private val quantity: Int = if ((defaultsMask and 0x400) != 0) 0 else 1
    /**
     * Always null; equals compares it and hashCode adds 0 for it, so it never tells two requests
     * apart.
     */
    private val bizArgs: Map<String, Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnTradeReq) return false

        if (proxyType != other.proxyType) return false
        if (appId != other.appId) return false
        if (bizName != other.bizName) return false
        if (userId != other.userId) return false
        if (channel != other.channel) return false
        if (deviceType != other.deviceType) return false
        if (pid != other.pid) return false
        if (pname != other.pname) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (quantity != other.quantity) return false
        if (bizArgs != other.bizArgs) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from proxyType and folds in each later field as 31 times the running
        // result plus that field's hash, with null counting as 0 and Int overflow wrapping
        // silently.
        var result = proxyType
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (bizName?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + deviceType
        result = 31 * result + (pid?.hashCode() ?: 0)
        result = 31 * result + (pname?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (bizArgs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OwnTradeReq(" +
                "proxyType=$proxyType, " +
                "appId=$appId, " +
                "bizName=$bizName, " +
                "userId=$userId, " +
                "channel=$channel, " +
                "deviceType=$deviceType, " +
                "pid=$pid, " +
                "pname=$pname, " +
                "description=$description, " +
                "price=$price, " +
                "quantity=$quantity, " +
                "bizArgs=$bizArgs" +
                ")"
    }


    /**
     * Holds an amount and an optional unit, both private, so a Price can be inspected only through
     * its text form or compared as a whole.
     */
    class Price(private val value: Float, private val unit: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Price) return false

            // compareTo is used instead of ==, so NaN equals NaN while 0.0f and -0.0f are unequal;
            // for example, Price(0.0f, "x") differs from Price(-0.0f, "x").
            if (value.compareTo(other.value) != 0) return false
            if (unit != other.unit) return false

            return true
        }

        override fun hashCode(): Int {
            // Float.hashCode hashes the raw bit pattern, which matches the compareTo rule above,
            // so prices that compare equal also hash equally.
            var result = value.hashCode()
            result = 31 * result + (unit?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Price(value=$value, unit=$unit)"
        }
    }
}
