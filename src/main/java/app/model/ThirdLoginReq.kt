/*
 * Carries a third-party login token together with a login type that is always 2.
 */
package app.model

/**
 * 第三方登录
 * @param idToken 第三方认证后，平台回调的token
 */
data class ThirdLoginReq(
    val idToken: String? = null
) {
    /**
     * 第三方登录类型，默认 2
     */
    val thirdType: Int = 2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThirdLoginReq) return false
        // thirdType lives in the class body, so data-class equality would skip it without this
        // override.
        return idToken == other.idToken && thirdType == other.thirdType
    }

    override fun hashCode(): Int {
        // With a null idToken the hash is 0 * 31 + 2 = 2.
        return (idToken?.hashCode() ?: 0) * 31 + thirdType
    }

    override fun toString(): String {
        return "ThirdLoginReq(" +
                "idToken=$idToken, " +
                "thirdType=$thirdType" +
                ")"
    }
}
