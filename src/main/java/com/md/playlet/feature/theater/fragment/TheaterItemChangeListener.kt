package com.md.playlet.feature.theater.fragment

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.md.playlet.core.model.entity.TagVideoEntity

class TheaterItemChangeListener(private val fragment: TheaterItemFragment) :
    BaseQuickAdapter.OnItemChildClickListener<TagVideoEntity> {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<TagVideoEntity, *>, view: View, i: Int) {
        // The closed ad row is removed first. Then up to ten rows from i are redrawn with an empty
        // payload.
        fragment.adapter?.removeAt(i)
        fragment.adapter?.notifyItemRangeChanged(i, 10, "")
    }
}
