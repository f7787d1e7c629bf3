/*
 * Holds global configuration as a tree of Serializable beans grouped into account, base, pay, log
 * and vip sections. Every section defaults to null and every field to null or 0, so an instance
 * can be built from any subset of values.
 */
package com.md.playlet.core.model.bean.common

import com.md.playlet.core.model.bean.log.LogSettingsBean
import java.io.Serializable

data class GlobalConfigBean(
    var account: AccountBean? = null,
    var base:BaseBean? = null,
    var pay: PayBean? = null,
    var log: LogSettingsBean? = null,
    var vip: VipBean? = null
): Serializable {
    /**
     * Each nested bean implements Serializable because Java serialization of the outer bean also
     * writes every object it references.
     */
    data class AccountBean(
        var checkPermission: Boolean? = null,
        var pk: String? = null,
        var pr: String? = null,
        var sk: String? = null
    ):Serializable

    data class BaseBean(
        var aboutUrl: String? = null,
        var baseUrl: String? = null,
        var complaintUrl: String? = null,
        var privacyUrl: String? = null,
        var referer: String? = null,
        var serviceUrl: String? = null,
        var supportEmail: String? = null,
        var uploadSourceUrl: String? = null
    ):Serializable

    /**
     * anonymousPay and renewVipExpireDays are non-null Ints, so an absent value reads as 0 rather
     * than null.
     */
    data class PayBean(
        var anonymousPay: Int = 0
    ):Serializable

    data class VipBean(
        var renewVipTitle: String? = null,
        var renewVipContent: String? = null,
        var renewVipExpireDays: Int = 0
    ):Serializable
}
