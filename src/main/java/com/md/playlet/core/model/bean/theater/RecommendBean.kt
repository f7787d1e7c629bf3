package com.md.playlet.core.model.bean.theater

/**
 * Description: 推荐视频实体类
 */
data class RecommendBean(
    /**
     * 位置
     */
    val position: Int = 0
) : TagVideoBean()
