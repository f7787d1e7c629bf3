package app.purchase

/**
 * Same shape as CoinRechargeBean, but with VIP promotions and opening description instead.
 */
data class RechargeVipBean(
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
    /** vip 促销 */
    var vipPromotions: List<String>? = null,
    /** vip 开通描述 */
    var vipOpenDescription: String? = null
)
