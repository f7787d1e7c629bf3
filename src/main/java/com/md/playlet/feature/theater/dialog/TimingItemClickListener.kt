/*
 * Applies the option tapped in a PlayerTimingDialog list. The tapped TimingEntity becomes
 * PlaybackTiming.timingStatus, any running timer is cancelled and records are cleared. The mode
 * then decides what follows: a toast, a countdown, or recording the current tag. The mode is
 * finally stored in PlaybackTiming.timingMode and published as an event value before the dialog
 * closes.
 */
package com.md.playlet.feature.theater.dialog

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import ads.config.TimingEntity
import com.google.android.gms.measurement.internal.f0_2
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.adapter.TimingAdapter
import app.playback.PlaybackTiming
import app.playback.TrackSelectionHelper
import app.storage.MmkvStore
import ads.config.TimingMode

class TimingItemClickListener(
    val adapter: TimingAdapter,
    val dialog: PlayerTimingDialog,
) : BaseQuickAdapter.OnItemClickListener<TimingEntity> {

    override fun onClick(
        baseAdapter: BaseQuickAdapter<TimingEntity, *>,
        view: View,
        position: Int
    ) {
        val entity = adapter.getItem(position)
        // A null item or a tap on the option already active returns early, so a running countdown
        // keeps going.
        if (entity == null || entity.id == PlaybackTiming.timingStatus.id) {
            return
        }
        PlaybackTiming.timingStatus = entity
        val mode: TimingMode = entity.mode
        logDebug("TimingMode: $mode")
        PlaybackTiming.timer?.cancel()
        PlaybackTiming.records.clear()
        when (mode) {
            is TimingMode.NoneMode -> {
                showToast(R.string.player_timing_turn_off)
            }
            is TimingMode.SpecifyTimeMode -> {
                val millis: Long = mode.millis
                // The duration is saved under key_player_timing even when nothing plays and no
                // countdown starts.
                MmkvStore.put(millis, "key_player_timing")
                val isPlaying: Boolean = TrackSelectionHelper.primaryPlayer?.isPlaying == true
                        || TrackSelectionHelper.preloadPlayer?.isPlaying == true
                // The countdown only runs while something is playing.
                if (isPlaying) {
                    PlaybackTiming.timer = PlaybackTiming.PlaybackTimer(millis, 1000L).also { it.start() }
                }
            }
            is TimingMode.SpecifyProgramMode -> {
                PlaybackTiming.records.add(TrackSelectionHelper.currentTag)
            }
        }
        PlaybackTiming.timingMode = mode
        f0_2.b().timingEvent.value = mode
        dialog.dismiss()
    }
}
