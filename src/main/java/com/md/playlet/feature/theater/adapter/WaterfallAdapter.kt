package com.md.playlet.feature.theater.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.md.playlet.core.model.entity.TagVideoEntity

/**
 * Registers no item types here, so it relies on types added by its users.
 */
class WaterfallAdapter(items: List<TagVideoEntity>?)
    : BaseMultiItemAdapter<TagVideoEntity>(items.orEmpty())
