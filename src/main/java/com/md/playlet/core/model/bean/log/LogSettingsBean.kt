package com.md.playlet.core.model.bean.log

import java.io.Serializable

/**
 * Description: 日志配置实体类
 */
data class LogSettingsBean(
    val count: Int = 0,
    /**
     * 结束时间
     */
    val endTime: Long = 0,
    /**
     * 日志级别
     */
    val level: Int = 0,
    /**
     * 日志上报地址
     */
    val logBaseUrl:String? = null,
    /**
     * 日志上报开关
     */
    val openReport:Boolean = false,
    /**
     * 开始时间
     */
    val startTime: Long = 0,
    /**
     * 用户ID
     */
    val userId: Long? = null
) : Serializable
