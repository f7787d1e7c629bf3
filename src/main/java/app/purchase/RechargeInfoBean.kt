/*
 * Bundles the coin and VIP recharge offers with a shared description.
 */
package app.purchase

data class RechargeInfoBean(
    /** 充值商品 */
    val coinRechargeChannel: CoinRechargeBean? = null,
    val vipRechargeChannel: RechargeVipBean? = null,
    /** 充值描述 */
    val rechargeDescription: String? = null
)
