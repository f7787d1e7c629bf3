/*
 * Wraps one item of a mixed list, where viewType picks whether it carries a banner list, a tagged
 * video, or an ad with its view.
 */
package com.md.playlet.core.model.entity

import ads.config.AdEntity
import android.view.View
import com.md.playlet.core.model.bean.theater.BannerBean
import com.md.playlet.core.model.bean.theater.TagVideoBean
import java.io.Serializable

data class TagVideoEntity(
    val viewType: Int = VIDEO,
    val videoBean: TagVideoBean? = null,
    var banners: List<BannerBean>? = null,
    var adEntity: AdEntity? = null,
    var adView: View? = null,
    var isCache: Boolean = false
) : Serializable {

    /**
     * Values for viewType; an item built with no arguments is VIDEO.
     */
    companion object {
        const val BANNER = 1
        const val VIDEO = 2
        const val AD = 3
    }
}
