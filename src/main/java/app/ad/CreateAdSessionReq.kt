/*
 * Request body that pairs an ad unit id with a chapter id.
 */
package app.ad

data class CreateAdSessionReq(val adUnitId: String?, val chapterId: Long)
