package com.md.playlet.core.model.bean.theater

import java.io.Serializable

/**
 * Description: 弹幕实体类
 */
data class DanmakuBean(
    val barrageId: Long = 0,
    var content: String? = null,
    val time: Long = 0
) : Serializable
