package com.md.playlet.core.model.bean.common

import java.io.Serializable

/**
 * Description: 标准分页结构体
 */
data class PagingBean<T>(
    var items: List<T>? = null,
    var nextIndex: Long? = null
) : Serializable {
}
