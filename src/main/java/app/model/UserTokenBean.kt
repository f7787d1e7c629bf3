package app.model

/**
 * 用户token信息
 * @param accessToken        access token
 * @param accessTokenExpireTime access token过期时间
 * @param refreshToken       刷新token
 */
data class UserTokenBean(
    var accessToken: String? = null,
    var accessTokenExpireTime: Long = 0,
    var refreshToken: String? = null
) {
    /**
     * Unset values print as null and 0. Fields added to the constructor won't appear unless added
     * here.
     */
    override fun toString(): String {
        return "UserTokenBean(" +
                "accessToken=$accessToken, " +
                "accessTokenExpireTime=$accessTokenExpireTime, " +
                "refreshToken=$refreshToken" +
                ")"
    }
}
