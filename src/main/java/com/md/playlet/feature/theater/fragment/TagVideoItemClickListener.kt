package com.md.playlet.feature.theater.fragment

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.entity.TagVideoEntity
import com.md.playlet.core.ui.util.Router

/**
 * Item clicks of a theater tag page; the target is the TheaterItemFragment. (Its other role, a
 * location function of the AppMetrica SDK's internals, is not part of the app.)
 */
internal class TagVideoItemClickListener(private val target: Any) :
    BaseQuickAdapter.OnItemClickListener<TagVideoEntity> {

    override fun onClick(adapter: BaseQuickAdapter<TagVideoEntity, *>, view: View, position: Int) {
        val fragment = target as TheaterItemFragment
        // A missing item opens nothing. A present item with no video bean still opens the player,
        // with a null id.
        adapter.getItem(position)?.let { detail ->
            Router.openTheaterPlayerWithDefaults(
                fragment.hostActivity,
                detail.videoBean?.seriesId
            )
        }
    }
}
