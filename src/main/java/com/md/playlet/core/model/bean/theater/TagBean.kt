/*
 * Serializable tag of id, name and sort order, printed as its name.
 */
package com.md.playlet.core.model.bean.theater

import java.io.Serializable

data class TagBean(
    val tagId: Int = 0,
    val tagName: String? = null,
    val sort: Int = 0,
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var tempSift = false
    companion object{
        const val RECOMMEND = -1 //推荐
        const val NEWEST = -2 //最新
    }
    override fun toString(): String {
        return tagName ?: ""
    }
}
