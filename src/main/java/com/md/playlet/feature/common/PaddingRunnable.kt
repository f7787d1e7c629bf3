/*
 * Applies header and footer visibility to a WebActivity by storing both flags on it and then
 * padding its content layout. A visible bar leaves zero padding on its edge, while a hidden one
 * leaves the activity's inset. For example, headerVisible true with footerVisible false gives top
 * 0 and bottom bottomInset. Left and right padding are kept as they are.
 */
package com.md.playlet.feature.common

class PaddingRunnable(
    private val activity: WebActivity, private val headerVisible: Boolean, private val footerVisible: Boolean
) : Runnable {

    override fun run() {
        activity.apply {
            this.headerVisible = this@PaddingRunnable.headerVisible
            this.footerVisible = this@PaddingRunnable.footerVisible
            val top = if (this@PaddingRunnable.headerVisible) {
                0
            } else {
                topInset
            }
            val bottom = if (this@PaddingRunnable.footerVisible) {
                0
            } else {
                bottomInset
            }
            baseBinding.run {
                contentLayout.setPadding(
                    contentLayout.paddingLeft, top,
                    contentLayout.paddingRight, bottom
                )
            }
        }
    }

}
