/*
 * Bundles device and app details into a request for an anonymous account, with value equality and
 * a readable string form covering every field including the fixed platform.
 */
package app.model

class CreateAnonymousUserReq(
    private val appVersion: String?,
    private val deviceId: String?,
    private val deviceType: String?,
    private val firstChannel: String?,
    private val osVersion: String?
) {
    /**
     * Fixed at 1 for every instance, so it never decides equality but still enters the hash and
     * the toString output.
     */
    private val platform: Int = 1


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateAnonymousUserReq) return false

        if (appVersion != other.appVersion) return false
        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false
        if (firstChannel != other.firstChannel) return false
        if (osVersion != other.osVersion) return false
        if (platform != other.platform) return false

        return true
    }

    /**
     * Null fields contribute 0 and platform is added last; with all five strings null the result
     * stays 0 through each step, then 31*0+1 gives 1.
     */
    override fun hashCode(): Int {
        var result = appVersion?.hashCode() ?: 0
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (firstChannel?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + platform
        return result
    }

    override fun toString(): String {
        return "CreateAnonymousUserReq(appVersion=$appVersion, deviceId=$deviceId, deviceType=$deviceType, firstChannel=$firstChannel, osVersion=$osVersion, platform=$platform)"
    }
}
