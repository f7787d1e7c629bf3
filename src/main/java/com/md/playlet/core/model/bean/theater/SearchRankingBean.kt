package com.md.playlet.core.model.bean.theater

/**
 * Description: 搜索排行实体类
 */
data class SearchRankingBean(
    val sort: Int = 0
) : TagVideoBean()
