/*
 * Holds session tokens, token expiry, user id and profile fields, set one by one or all at once
 * through the secondary constructor.
 */
package app.model

open class SessionInfo() {
    /**
     * Delegates to the empty primary constructor first, so the property defaults below are set
     * before this body overwrites them with the given values.
     */
    constructor(
        accessTokenExpireTime: Long,
        accessToken: String?,
        avatar: String?,
        loginType: Int,
        refreshToken: String?,
        userId: Long,
        nickName: String?
    ) : this() {
        this.accessToken = accessToken
        this.accessTokenExpireTime = accessTokenExpireTime
        this.avatar = avatar
        this.loginType = loginType
        this.refreshToken = refreshToken
        this.userId = userId
        this.nickName = nickName
    }

    var localExist: Boolean = false
        private set

    var accessToken: String? = null

    var accessTokenExpireTime: Long = 0L

    var avatar: String? = null

    var loginType: Int = 0
        private set

    var refreshToken: String? = null

    var userId: Long = 0L
        private set

    var nickName: String? = null


    fun markLocalExist() {
        this.localExist = true
    }
}
