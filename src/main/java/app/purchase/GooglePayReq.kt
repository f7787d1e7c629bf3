/*
 * Request fields for a Google payment. Every field has a default, so it can be built with no
 * arguments.
 */
package app.purchase

/**
 * Only the account and profile id fields are var, so they can be filled in after construction.
 */
data class GooglePayReq (
    // 公钥
    val publicKey: String? = null,
    // 商品唯一标识
    val commodityId: String? = null,
    // 业务名称
    val bizName: String? = null,
    // 是否为vip商品购买
    val payVipGoods: Boolean? = false,
    // 商品名
    val subject: String? = null,
    // 回调地址
    val notifyUri: String? = null,
    // 伏笔UId
    var obfuscatedAccountId: String? = null,
    // 伏笔ProfileId
    var obfuscatedProfileId: String? = null
)
