/*
 * When the observed owner is destroyed, it clears the activity's secondaryDialog reference first
 * and then restarts playback on the current player layout, if one exists.
 */
package com.md.playlet.feature.theater.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches a dialog opened from the player's more actions (report, not interested), which paused
 * the episode: once the dialog is gone, the episode plays on.
 */
class DoMoreActionObserver(private val activity: PlayerActivity) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        activity.secondaryDialog = null
        activity.currentPlayerLayout?.startPlayback()
    }
}
