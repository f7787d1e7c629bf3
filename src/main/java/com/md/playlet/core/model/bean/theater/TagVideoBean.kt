/*
 * Open serializable series record with mutable id, name, cover and tag names.
 */
package com.md.playlet.core.model.bean.theater

import java.io.Serializable

open class TagVideoBean(
    var seriesId: Long = 0,
    var seriesName: String? = null,
    var cover: String? = null,
    var tagNames: List<String>? = null
) : Serializable
