/*
 * Describes one recharge channel: its name, display text, icon, description, supported proxy type
 * and two optional goods lists. Equality and hashing use all seven fields, including the private
 * display, icon and description strings. The goods lists are compared element by element through
 * GoodsBean's own equality.
 */
package app.purchase

class RechargeChannelBean  (
    val name: String? = null,
    private val displayName: String? = null,
    private val iconUrl: String? = null,
    private val description: String? = null,
    val supportProxyType: Int = 0,
    val rechargeGoods: List<GoodsBean>? = null,
    val vipOpenGoods: List<GoodsBean>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargeChannelBean) return false

        // Matching names do not make two channels equal; every field below must match as well,
        // including the private ones callers cannot read.
        if (name != other.name) return false
        if (displayName != other.displayName) return false
        if (iconUrl != other.iconUrl) return false
        if (description != other.description) return false
        if (supportProxyType != other.supportProxyType) return false
        // Both goods lists are compared in order, so the same goods listed in a different order
        // count as a different channel, and a null list differs from an empty one.
        if (rechargeGoods != other.rechargeGoods) return false
        if (vipOpenGoods != other.vipOpenGoods) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null; supportProxyType goes in unchanged, so a channel
        // built with all defaults hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + supportProxyType
        // The list hashes depend on GoodsBean.hashCode, so equal channels hash equally only if
        // GoodsBean keeps equals and hashCode consistent.
        result = 31 * result + (rechargeGoods?.hashCode() ?: 0)
        result = 31 * result + (vipOpenGoods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RechargeChannelBean(" +
                "name=$name, " +
                "displayName=$displayName, " +
                "iconUrl=$iconUrl, " +
                "description=$description, " +
                "supportProxyType=$supportProxyType, " +
                "rechargeGoods=$rechargeGoods, " +
                "vipOpenGoods=$vipOpenGoods" +
                ")"
    }

}
