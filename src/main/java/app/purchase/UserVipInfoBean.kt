package app.purchase

/**
 * vip 用户信息
 */
data class UserVipInfoBean(
    /** 用户 ID */
    val userId: Long = 0,
    /** 领取状态 */
    var gainStatus: Int = 0,
    /** vip 赠送车币 */
    val giftCoin: Float = 0f,
    /** 会员权限 */
    val vipPermission: Int = 0,
    /** vip 权益列表 */
    val permissions: List<VipRightsBean>? = null,
    /** 会员身份
     * -1:非会员 */
    val vipType: Int = 0,
    /**到期时间*/
    val expireTime: Long = 0
) {
    /** 是否是会员 */
    fun hasVipType() = vipType != -1
}
