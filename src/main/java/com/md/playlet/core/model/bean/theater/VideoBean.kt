package com.md.playlet.core.model.bean.theater

import java.io.Serializable

/**
 * transPosition is declared in the body, so equals and hashCode ignore it and copy() resets it to
 * 0. Every constructor field is var, so changing one alters the hash.
 */
data class VideoBean(
    var seriesId: Long = 0,//剧ID
    var seriesName: String? = null,//剧名
    var seriesIntro: String? = null,//剧简介
    var cover: String? = null,//封面
    var chapterCover: String? = null,//单章节封面
    var playUrl: String? = null, // 播放地址
    var seriesCount: Int = 0,//剧总章节数
    var chapterId: Long = 0,//章节ID
    var chapterName: String? = null,//章节名
    var isCollect: Boolean = false,//是否已收藏
    var isLike: Boolean = false,//是否已点赞
    var likeCount: Int = 0,//点赞数
    var commentCount: Int = 0,//评论数
    var openBarrage: Boolean = false,//是否开启弹幕
    var subtitleUrl: String? = null,//字幕链接
    var isHorizontal: Boolean = false,//是否横屏
    var tags:List<String>? = null
) : Serializable {
    /**
     * 用于标记当前列表数据的转换位置
     */
    var transPosition = 0
}
