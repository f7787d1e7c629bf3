/*
 * Serializable grouping of a nullable parent tag with nullable child tags.
 */
package com.md.playlet.core.model.bean.theater

import java.io.Serializable

data class TagCategoryBean(
    val parentTag: TagBean? = null,//父类
    val childTags: List<TagBean>? = null,//子类列表
) : Serializable
