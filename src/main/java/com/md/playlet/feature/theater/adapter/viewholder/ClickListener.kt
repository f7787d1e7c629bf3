package com.md.playlet.feature.theater.adapter.viewholder

import android.view.View

/**
 * The close icon of a banner ad page: the page at position (of pageSize pages) is removed through
 * the adapter's remove callback.
 */
class ClickListener(
    private val position: Int,
    private val pageSize: Int,
    private val adapter: TopBannerVHImpl.InnerAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.removeCallback.invoke(position, pageSize)
    }
}
