package app.model

/**
 * 用户个人信息
 * @param avatar        头像
 * @param email         邮箱
 * @param nickName      昵称
 * @param seriesCount   系列剧数
 * @param sex           性别
 * @param userId        用户id
 */
data class UserInfoBean(
    val userId: Long = 0,
    val nickName: String? = null,
    val sex: Int = 0,
    val avatar: String? = null,
    val seriesCount: Int = 0,
    val email: String? =null,
    val hasNewMsg: Boolean = false,
    val bindEmailTip: String? = null
) {
    /**
     * This also prints hasNewMsg and bindEmailTip, which the header list omits. A new field needs
     * adding here too.
     */
    override fun toString(): String {
        return "UserInfoBean(" +
                "userId=$userId, " +
                "nickName=$nickName, " +
                "sex=$sex, " +
                "avatar=$avatar, " +
                "seriesCount=$seriesCount, " +
                "email=$email, " +
                "hasNewMsg=$hasNewMsg, " +
                "bindEmailTip=$bindEmailTip" +
                ")"
    }
}
