package com.md.playlet.feature.account.activity

import android.view.View
import com.md.playlet.feature.theater.activity.PlayerActivity

/**
 * Click on the close button of an ad overlay; kind 1: the player's native ad. The overlay leaves
 * the screen and the episode, paused while the ad showed, plays again.
 */
class AdCloseClickAction(private val target: Any, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            1 -> with(target as PlayerActivity) {
                adContainer.removeAllViews()
                contentBinding.root.removeView(adContainer)
                currentPlayerLayout?.startPlayback()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
