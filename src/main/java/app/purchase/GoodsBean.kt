package app.purchase

// 商品属性
data class GoodsBean(
    val goodsId: String? = null,
    val goodsName: String? = null,
    val amountSymbol: String? = null,
    val amountUnit: String? = null,
    val amount: Float = 0f,
    val originalAmount: Float = 0f,
    val coins: String? = null, // 金币
    val giftCoins: String? = null, // 赠送金币
    val discountText: String? = null,
    val goodsDescription: String? = null, // 商品
    val privilegeType: Int = 0, // 特权类型
    val vipGoodsPermissions: List<VipRightsBean>? = null,
    val recommend: Int = 0
)
