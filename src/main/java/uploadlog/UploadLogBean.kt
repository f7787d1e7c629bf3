/*
 * Holds one recorded HTTP exchange with user, device, timing, status code and level; osType is
 * outside the constructor, so data-class equals and copy ignore it.
 */
package uploadlog

data class UploadLogBean(
  /**
   * 用户ID
   */
  val userId: Long,
  /**请求ID*/
  val logId: String,
  val type: Int,
  val url: String?,
  val method: String?,
  val reqBody: String?,
  val reqHeader: String?,
  val rspBody: String?,
  val rspHeader: String?,
  /**请求时间*/
  val createTime: Long,
  /**设备id*/
  val deviceId: String,
  /**耗时*/
  val duration: Int,
  /**http状态码*/
  val httpCode: Int,
  /**等级*/
  val level: Int,
) {
  private val osType: Int = 1 // 默认填1
}
