/*
 * Shows or removes the WebActivity title bar; GONE rather than INVISIBLE, so a hidden bar takes no
 * layout space.
 */
package com.md.playlet.feature.common

import android.view.View

class VisibilityRunnable(
    private val activity: WebActivity, private val headerVisible: Boolean
) : Runnable {
    override fun run() {
        activity.apply {
            titleBarLayout.binding.root.visibility = if (this@VisibilityRunnable.headerVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
