/*
 * Tied to the input's lifecycle, it resumes playback on layout once that owner is destroyed. Other
 * lifecycle events fall through to the empty defaults.
 */
package com.md.playlet.feature.theater.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the danmaku input opened from an episode, which paused it: once the input is gone,
 * the episode plays on.
 */
class DetailVideoLayoutDanmakuObserver(private val layout: DetailVideoLayout) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        layout.startPlayback()
    }
}
