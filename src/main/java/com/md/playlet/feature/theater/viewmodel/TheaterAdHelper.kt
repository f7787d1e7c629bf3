/*
 * Holds the two ad-config lists as nullable, mutable properties that stay null until something
 * assigns them. insertAdItems leaves items unchanged and returns 0 for any start.
 */
package com.md.playlet.feature.theater.viewmodel

import app.ad.AdBean
import com.md.playlet.core.model.entity.TagVideoEntity

/**
 * The ad slots of a theater list: the configs of the first slot (the banner, scene 1) and of the
 * second (between the videos, scene 2). The two slots are placed once per refresh by
 * TheaterItemFragment.insertAdsIfVisible; a page appended later gets no ad row of its own.
 */
class TheaterAdHelper {
    var firstAdUnit: List<AdBean>? = null
    var secondAdUnit: List<AdBean>? = null

    /** Ad rows put into items from start on for an appended page: none; returns how many. */
    fun insertAdItems(start: Int, items: MutableList<TagVideoEntity>): Int = 0
}
