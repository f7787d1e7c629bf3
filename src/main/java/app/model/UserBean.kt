package app.model

/**
 * 用户基本信息
 * @property userId             用户id
 * @property email              邮箱
 * @property gender             性别
 * @property avatar             头像
 * @property nickName           昵称
 * @property loginType          用户注册登录类型
 * @property accessToken        身份验证令牌
 * @property accessTokenExpireTime     身份验证令牌过期时间 时间戳
 * @property refreshToken       刷新令牌
 * @property vipType     vip类型
 * @property vipExpireTime  vip过期时间
 */
data class UserBean(
    var userId: Long = 0,
    var email: String? = null,
    var avatar: String? = null,
    var gender: Int = 0,
    var nickName: String? = null,
    var loginType: Int = 0,
    var accessToken: String? = null,
    var accessTokenExpireTime: Long = 0,
    var refreshToken: String? = null,
    var vipType: Int = 0,
    var vipExpireTime: Long = 0
) {
    /**
     * All properties are var, so the generated equals and hashCode change when a field is
     * reassigned. Don't mutate an instance while it sits in a set or serves as a map key. New
     * fields must also be added to this string by hand.
     */
    override fun toString(): String {
        return "UserBean(" +
                "userId=$userId, " +
                "email=$email, " +
                "avatar=$avatar, " +
                "gender=$gender, " +
                "nickName=$nickName, " +
                "loginType=$loginType, " +
                "accessToken=$accessToken, " +
                "accessTokenExpireTime=$accessTokenExpireTime, " +
                "refreshToken=$refreshToken, " +
                "vipType=$vipType, " +
                "vipExpireTime=$vipExpireTime)"
    }
}
