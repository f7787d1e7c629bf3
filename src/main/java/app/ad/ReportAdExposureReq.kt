/*
 * Exposure report naming the ad position, the ad unit id and an optional tag.
 */
package app.ad

data class ReportAdExposureReq(val adPosition: Int, val adUnitId: String?, val tagId: Int?)
