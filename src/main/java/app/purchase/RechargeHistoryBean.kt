package app.purchase

/**
 * 充值记录
 */
data class RechargeHistoryBean(
    /** 充值ID */
    val rechargeId: String? = null,
    /** 简介 */
    val brief: String? = null,
    /** 时间 */
    val rechargeTime: Long = 0,
    /** 商品 名称 */
    val goodsName: String? = null,
    /** 商品 类型 */
    val goodsType: Int = 0
)
