/*
 * Ties one detail-page episode cell to an ExoPlayer borrowed from a shared PlayerPool. bindChapter
 * fills the video layout with cover, start position and like, collect and comment controls.
 * Attaching to a window requests a player, and the pool hands it to setupPlayer, which loads
 * mediaSource and plays if playPending is set. Detaching returns the player through releasePlayer,
 * and the attached flag turns away a player that arrives too late.
 */
package com.md.playlet.feature.theater.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.model.p1_2
import app.bean.ChapterBean
import app.bean.SeriesDetailBean
import coil3.load
import com.google.android.gms.measurement.internal.g0_2
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.common.ext.unboxLongOrZero
import com.md.playlet.feature.theater.widget.BaseVideoLayout.PlayerCallback
import com.md.playlet.feature.theater.databinding.ItemPlayerDetailBinding
import com.md.playlet.feature.theater.widget.DetailCountUpdater
import com.md.playlet.feature.theater.widget.LikeCountUpdater
import app.playback.PlayerPool
import app.playback.TrackSelectionHelper
import java.util.concurrent.TimeUnit

@OptIn(UnstableApi::class)
class DetailMediaHolder(
  val binding: ItemPlayerDetailBinding,
  val playerPool: PlayerPool
) : RecyclerView.ViewHolder(binding.root), View.OnAttachStateChangeListener {

  val playerView: PlayerView = binding.videoPlayer.binding.playerView
  /**
   * The player lent by the pool, or null while none is held; releasePlayer clears it.
   */
  var player: ExoPlayer? = null
  /**
   * If this is null when setupPlayer runs, the player view is left with no player.
   */
  var mediaSource: MediaSource? = null
  var attached = false
  /**
   * Set when playback is wanted before a player has arrived; setupPlayer plays once and then
   * clears it.
   */
  var playPending = false

  fun bindChapter(
    position: Int,
    episode: SeriesDetailBean?,
    chapter: ChapterBean?,
    callback: PlayerCallback?
  ) {
    if (chapter == null) return
    // For example, series 12 and chapter 345 give "12_345"; a null episode gives 0 for the series
    // part.
    val tag: String = "${episode?.seriesId.unboxLongOrZero()}_${chapter.chapterId}"
    var currentPosition: Long = TrackSelectionHelper.lastSwitchTime
    // Only reuse the saved switch position when it belongs to this exact chapter.
    if (!tag.equals(TrackSelectionHelper.currentTag) || currentPosition <= 0) {
      // Otherwise it resumes from the episode's saved progress only when that refers to this
      // chapter, converting seconds to milliseconds (90 becomes 90000); every other case starts at
      // 0.
      currentPosition = episode?.let {
        if (chapter.chapterId == it.chapterId) {
          TimeUnit.SECONDS.toMillis(it.playProgress.unboxLongOrZero())
        } else {
          0L
        }
      } ?: 0L
    }
    // Cleared so that one saved switch position serves a single bind.
    TrackSelectionHelper.lastSwitchTime = 0L

    val videoPlayer = binding.videoPlayer
    videoPlayer.danmakuVisible = episode?.openBarrage == true
    videoPlayer.callback = callback
    videoPlayer.startPlayMills = currentPosition
    videoPlayer.subtitleView?.setCues(null)
    videoPlayer.listPosition = position
    videoPlayer.seriesId = episode?.seriesId
    videoPlayer.episode = episode
    videoPlayer.chapterBean = chapter
    // Horizontal chapters are fitted whole, both cover and video, while vertical ones fill the
    // view by cropping or zooming.
    videoPlayer.binding.ivCover.scaleType =
      if (chapter.isHorizontal) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    videoPlayer.binding.ivCover.load(chapter.cover)
    videoPlayer.binding.playerView.resizeMode =
      if (chapter.isHorizontal) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    videoPlayer.updatePostDanmaku()
    videoPlayer.chapterBean?.also {
      val likeCount: String = g0_2.g(it.likeCount)
      videoPlayer.binding.layoutLike
        .bind(it.chapterId, 2, it.isLike, likeCount)
      videoPlayer.binding.layoutLike.callback = DetailCountUpdater(0, it, videoPlayer) as (Boolean) -> Unit
    }
    videoPlayer.episode?.also {
      videoPlayer.binding.layoutCollect
        .bind(videoPlayer.seriesId, 1, it.isCollect)
      videoPlayer.binding.layoutCollect.callback =
        p1_2(it, 4) as (Boolean) -> Unit
    }
    videoPlayer.chapterBean?.also {
      val commentCount: String = g0_2.f(it.commentCount)
      videoPlayer.binding.layoutComment
        .bind(it.chapterId, 3, text = commentCount)
      videoPlayer.binding.layoutComment.callback =
        LikeCountUpdater(it, videoPlayer) as (Boolean) -> Unit
    }
    videoPlayer.resolveUi(TrackSelectionHelper.isFirstPlay, false)
  }

  /**
   * Hands the given player, or the held one when null, back to the pool keyed by this holder's
   * adapter position, then detaches it from the view.
   */
  fun releasePlayer(player: ExoPlayer?) {
    binding.videoPlayer.resetState()
    val currentPosition: Int = bindingAdapterPosition
    playerPool.recyclePlayer(currentPosition, player ?: this.player)
    this.player = null
    playerView.player = null
  }

  fun setupPlayer(player: ExoPlayer) {
    // The pool may answer after the view has detached, so a late player goes straight back.
    if (!attached) {
      releasePlayer(player)
      return
    }
    // Releases a different player still held, so the holder keeps at most one.
    if (player != this.player) {
      releasePlayer(this.player)
    }
    player.playWhenReady = false
    player.repeatMode = Player.REPEAT_MODE_OFF
    this.player = player

    // Loads and prepares the media from the start; playback itself waits for playPending.
    mediaSource?.also {
      logInfo("DetailMediaHolder, set media source for player")
      player.setMediaSource(it)
      player.seekTo(0)
      player.prepare()
      playerView.player = player
      TrackSelectionHelper.preloadPlayer = player

      val videoPlayer = binding.videoPlayer
      // Removing before adding stops repeated setups from registering videoPlayer twice.
      videoPlayer.player?.removeListener(videoPlayer)
      videoPlayer.player?.addListener(videoPlayer)

      if (playPending) {
        player.setPlaybackSpeed(TrackSelectionHelper.playbackSpeed)
        playerPool.pauseOthers(player)
        player.play()
        playPending = false
      }
    } ?: run {
      playerView.player = null
    }
  }

  override fun onViewAttachedToWindow(view: View) {
    logVerbose("onViewAttachedToWindow: $bindingAdapterPosition")
    attached = true
    // A holder that still has a player does not request another.
    if (player == null) {
      playerPool.requestPlayer(bindingAdapterPosition, this::setupPlayer)
    }
  }

  override fun onViewDetachedFromWindow(view: View) {
    logError("onViewDetachedFromWindow: $bindingAdapterPosition")
    attached = false
    releasePlayer(player)
  }
}
