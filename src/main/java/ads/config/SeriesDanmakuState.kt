package ads.config

/**
 * 剧集弹幕开关状态
 */
data class SeriesDanmakuState(
    val seriesId: Long = 0,
    val open: Boolean = false
)
