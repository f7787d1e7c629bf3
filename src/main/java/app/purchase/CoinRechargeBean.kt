/*
 * Carries the coin recharge offer for one area: payment channels, settlement company, locale
 * fields, promotions and description text.
 */
package app.purchase

data class CoinRechargeBean(
    /** 充值渠道 */
    var channels: List<RechargeChannelBean>? = null,
    /** 充值结算公司的名字 */
    var bizName: String? = null,
    /** 地区 ID */
    var areaId: Int = 0,
    /** 国家编码 */
    var countryCode: String? = null,
    /** 语言id */
    var language: String? = null,
    /** 充值促销 */
    var rechargePromotions: List<String>? = null,
    /** 充值描述 */
    var rechargeDescription: String? = null
) {
    /**
     * Lists all seven properties in declaration order, replacing the string the data class would
     * generate.
     */
    override fun toString(): String =
        "RechargeCoinBean(channels=$channels, bizName=$bizName, areaId=$areaId, countryCode=$countryCode, " +
            "language=$language, rechargePromotions=$rechargePromotions, rechargeDescription=$rechargeDescription)"
}
