package app.purchase

/**
 * vip 权益
 */
data class VipRightsBean(
    /** vip 名字 */
    var name: String? = null,
    /** vip 权益描述 */
    val description: String? = null,
    /** vip 权益图标 */
    var imageUrl: String? = null
)
