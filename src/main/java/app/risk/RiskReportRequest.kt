/*
 * Holds three optional device identifiers, null by default, and prints them under the name
 * RiskReportReq.
 */
package app.risk

/**
 * RiskReportReq
 *
 */
data class RiskReportRequest(
    private val imei: String? = null,
    private val macAddress: String? = null,
    private val oaid: String? = null
) {
    override fun toString() = "RiskReportReq(imei=$imei, macAddress=$macAddress, oaid=$oaid)"
}
