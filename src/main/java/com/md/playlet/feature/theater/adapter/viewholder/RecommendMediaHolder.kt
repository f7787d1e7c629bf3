/*
 * Attaches a pooled ExoPlayer to a recommendation item only while its view is attached to the
 * window. Attaching sets the attached flag and, if the holder has no player, asks the pool for
 * one. The pool's callback runs setupPlayer, which configures the player with mediaSource and
 * binds it to the view. Detaching clears the flag and hands the player back through releasePlayer.
 * mediaSource must be assigned before the pool calls back.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.recyclerview.widget.RecyclerView
import app.playback.PlayerPool
import app.playback.TrackSelectionHelper
import android.view.View
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.feature.theater.databinding.ItemPlayerRecommendBinding

@OptIn(UnstableApi::class)
class RecommendMediaHolder(
    val binding: ItemPlayerRecommendBinding,
    private val playerPool: PlayerPool
) : RecyclerView.ViewHolder(binding.root),
    View.OnAttachStateChangeListener {

    val playerView = binding.videoPlayer.binding.playerView
    /**
     * Set when playback is wanted before a player arrives; setupPlayer starts playback and resets
     * it to false.
     */
    var pendingPlay = false
    var player: ExoPlayer? = null
    private var attached = false
    lateinit var mediaSource: MediaSource

    private fun releasePlayer(player: ExoPlayer?) {
        // 停止进度条定时器
        binding.videoPlayer.stopProgressTicker()
        // Passing null returns the holder's own player instead; either way it goes back to the
        // pool under this item's adapter position.
        playerPool.recyclePlayer(bindingAdapterPosition, player ?: this.player)
        this.player = null
        playerView.player = null
    }

    fun setupPlayer(player: ExoPlayer) {
        // 这里是异步方法
        // 所以这里无法确认attached属性的值
        if (!attached) {
            // A player delivered after detach is handed straight back rather than kept.
            releasePlayer(player)
            return
        }
        // 复用的播放器不是当前的播放器时
        // 先释放当前正在使用的播放器
        if (player != this.player) {
            releasePlayer(this.player)
        }
        player.playWhenReady = false
        player.repeatMode = Player.REPEAT_MODE_OFF

        player.trackSelector?.let {
            // Caps video bitrate at the last recorded format's bitrate, or at 3100000 when none
            // has been recorded.
            val bitrate = TrackSelectionHelper.lastFormat?.bitrate ?: 3100000
            logVerbose("PresetTrackSelector, bitrate: $bitrate")
            val newParameters = it.parameters.buildUpon()
                .clearOverrides() // 清除所有手动选择
                .clearVideoSizeConstraints() // 清除宽高限制
                .setMaxVideoBitrate(bitrate)
                .build()
            it.parameters = newParameters
        }

        player.setMediaSource(mediaSource)
        player.seekTo(0L)

        // Stored before prepare so a later detach releases this player.
        this@RecommendMediaHolder.player = player
        player.prepare()
        playerView.player = player
        TrackSelectionHelper.primaryPlayer = player
        binding.videoPlayer.run {
            // Removing before adding keeps the video widget registered on its player only once
            // across repeated setups.
            this.player?.removeListener(this)
            this.player?.addListener(this)
        }
        if (pendingPlay) {
            // Other pooled players are paused first, so only this one plays.
            playerPool.pauseOthers(player)
            player.play()
            pendingPlay = false
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        logVerbose("onViewAttachedToWindow: $bindingAdapterPosition")
        attached = true
        if (player == null) {
            playerPool.requestPlayer(bindingAdapterPosition) { setupPlayer(it) }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        logError("onViewDetachedFromWindow: $bindingAdapterPosition")
        attached = false
        releasePlayer(player)
    }
}
