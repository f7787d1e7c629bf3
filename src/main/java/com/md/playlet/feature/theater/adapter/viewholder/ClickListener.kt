package com.md.playlet.feature.theater.adapter.viewholder

/** The banner ad page's close listener under the name TopBannerVHImpl uses. */
typealias ClickListener = BannerCloseClickListener
