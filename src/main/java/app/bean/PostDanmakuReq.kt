/*
 * Only content can be reassigned, while chapterId defaults to null and time defaults to zero when
 * omitted.
 */
package app.bean

data class PostDanmakuReq(
    val chapterId: Long? = null,    // 剧集id
    var content: String? = null,// 弹幕内容
    val time: Long = 0 // 发送弹幕时剧集播放时长
)
