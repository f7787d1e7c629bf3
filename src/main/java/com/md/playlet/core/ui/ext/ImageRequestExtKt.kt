/*
 * Builder helpers that set the app's default drawables on Coil image requests.
 */
package com.md.playlet.core.ui.ext

import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.md.playlet.core.ui.R

/**
 * Coil 默认头像占位图设置
 */
fun ImageRequest.Builder.setDefaultAvatar() {
    placeholder(R.drawable.ic_default_avatar)
}

/**
 * ic_default is shown both while loading and when the request fails.
 */
fun ImageRequest.Builder.setDefaultPlaceholder() {
    placeholder(R.drawable.ic_default)
    error(R.drawable.ic_default)
}
