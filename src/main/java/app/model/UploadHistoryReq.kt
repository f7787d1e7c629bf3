package app.model

/**
 * 添加/编辑历史记录
 * @param chapterId 章节id
 * @param playProgress 播放进度
 */
data class UploadHistoryReq(
    val chapterId: Long,
    val playProgress: Long
) {
    /**
     * Both fields are required. Example output: UploadHistoryReq(chapterId=7, playProgress=1200).
     */
    override fun toString(): String {
        return "UploadHistoryReq(" +
                "chapterId=$chapterId, " +
                "playProgress=$playProgress)"
    }
}
