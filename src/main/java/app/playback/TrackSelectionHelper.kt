/*
 * Holds process-wide mutable playback state and picks the video track an ExoPlayer renders.
 * selectTrack derives a target from a one-shot 1080p flag, a requested size or the last applied
 * format, falls back to the first 720p format, then matches the target against a video renderer's
 * tracks and writes a size cap, plus an override when pinned, into the track selector.
 * getVideoFormats and find720pFormat feed it; createPreloadManagerBuilder configures a preload
 * manager builder on MediaCache's cache.
 */
package app.playback

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.l
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import app.media.HttpDataSources
import app.media.QualityUtils
import com.md.playlet.core.common.AppGlobals
import com.md.playlet.core.common.ext.logDebug
import com.md.playlet.core.common.ext.logError
import com.md.playlet.core.common.ext.logInfo
import com.md.playlet.core.common.ext.logVerbose
import com.md.playlet.core.data.manager.UserManager
import com.md.playlet.core.model.entity.VideoEntity
import com.md.playlet.core.ui.ext.formatString
import com.md.playlet.core.ui.ext.showToast
import com.md.playlet.feature.theater.R
import com.md.playlet.feature.theater.util.Quality
import com.md.playlet.feature.theater.util.SealMediaSourceFactorySupplier

@OptIn(UnstableApi::class)
object TrackSelectionHelper {
  /**
   * Last format written into a track selector; reused when selectTrack gets no size, so quality
   * carries over to the next item.
   */
  var lastFormat: Format? = null
  /**
   * When true, the matched track is forced with an override instead of only capping the size.
   */
  var pinned: Boolean = false
  var currentTag: String = ""
  var lastSwitchTime: Long = 0
  var lastLoadTime: Long = 0
  var targetWidth: Int = 0
  var targetHeight: Int = 0
  var isPreloading: Boolean = false
  var autoQuality: Boolean = true
  /**
   * One-shot: the next selectTrack call clears it and pins the first 1080p format.
   */
  var autoSelect1080: Boolean = false
  var isFirstPlay: Boolean = true
  var primaryPlayer: ExoPlayer? = null
  var preloadPlayer: ExoPlayer? = null
  var currentVideo: VideoEntity? = null
  var playbackSpeed: Float = 1.0f
  /** The episode page (PlayerActivity) and the feed page (RecommendFragment) are paused. */
  var episodePagePaused: Boolean = false
  var feedPagePaused: Boolean = false
  /** The quality was lowered once to the decoded size (BaseVideoLayout.onVideoSizeChanged). */
  var autoDowngraded: Boolean = false
  /** Page position of a layout outside the episode pager. */
  const val PAGE_UN_KNOW: Int = -1


  /**
   * Ignores non-ExoPlayer players. If neither the chosen target nor a 720p fallback exists,
   * nothing is changed.
   */
  fun selectTrack(player: Player?, width: Int, height: Int) {
    if (player is ExoPlayer) {
      val availableFormats = getVideoFormats(player)
      var targetFormat: Format? = null
      var isVipExpired = false
      when {
        autoSelect1080 -> {
          logInfo("Tracks, auto select 1080p to play cause user is vip")
          autoSelect1080 = false
          pinned = true
          isVipExpired = true
          targetFormat = availableFormats?.firstOrNull {
            QualityUtils.pickQuality(it.width, it.height) == Quality.P1080
          }
        }

        width > 0 && height > 0 -> {
          targetFormat = availableFormats?.firstOrNull {
            // Either side may match: with width 720 and height 1280, a 720x1920 format listed
            // first wins.
            it.width == width || it.height == height
          }
        }

        else -> {
          val lastFormat = lastFormat
          // Only a remembered 1080p format is lowered here, and the 720p pick is pinned so it is
          // forced, not just capped.
          if (UserManager.shouldRefreshToken() && lastFormat != null && QualityUtils.pickQuality(
              lastFormat.width,
              lastFormat.height
            ) == Quality.P1080) {
            logError("Tracks, last format is 1080p, downgrade quality cause user is not vip")
            pinned = true
            targetFormat = find720pFormat(availableFormats)
          } else {
            targetFormat = this.lastFormat
          }
        }
      }
      if (targetFormat == null) {
        targetFormat = find720pFormat(availableFormats)
      }
      logError("Tracks, target info: ${targetFormat?.let { QualityUtils.describeFormat(it) }}, width: $width, height: $height")
      if (targetFormat != null) {
        findRenderIndex@ for (rendererIndex in 0 until player.rendererCount) {
          if (C.TRACK_TYPE_VIDEO == player.getRendererType(rendererIndex)) {
            val trackGroups = player.currentTracks
            // Groups are indexed by renderer index; no group at that index stops the search with
            // nothing applied.
            if (trackGroups.groups.isEmpty() || rendererIndex >= trackGroups.groups.size) {
              break@findRenderIndex
            }
            val trackGroup = trackGroups.groups[rendererIndex]
            var trackIndex = -1
            var matchedFormat: Format? = null
            for (index in 0 until trackGroup.length) {
              val format = trackGroup.getTrackFormat(index)
              // Width equality, then height or swapped sides; the first track meeting either wins.
              // Target 1280x720 matches a 720x1280 track because 1280 equals its height.
              if (targetFormat.width == format.width) {
                trackIndex = index
                matchedFormat = format
                break
              } else if (targetFormat.height == format.height || targetFormat.width == format.height || targetFormat.height == format.width) {
                trackIndex = index
                matchedFormat = format
                break
              }
            }
            // No match in this group moves on to the next renderer.
            if (matchedFormat == null) {
              logDebug("Tracks, matched failed, trackGroup: $trackGroup")
              continue@findRenderIndex
            }
            logInfo(
              "Tracks, matched index: $trackIndex, length: ${trackGroup.length}, pinned: $pinned, matched: ${
                QualityUtils.describeFormat(
                  matchedFormat
                )
              }"
            )
            val trackGroupOverride = TrackSelectionOverride(trackGroup.mediaTrackGroup, trackIndex)
            player.trackSelector?.let {
              // Earlier overrides and caps are cleared so the previous item's choice does not
              // combine with the new cap; unpinned, selection may still adapt to any track within
              // the matched size. lastFormat changes only if a track selector exists.
              val parameters = it.parameters.buildUpon()
                .clearOverrides()
                .clearVideoSizeConstraints()
                .setMaxVideoSize(matchedFormat.width, matchedFormat.height)
                .apply {
                  if (pinned) {
                    setOverrideForType(trackGroupOverride)
                  }
                }.build()
              it.setParameters(parameters)
              lastFormat = matchedFormat
            }
            break
          }
        }
        // The toast shows only after the one-shot 1080p branch, and only if the stored format is
        // 1080p.
        if (isVipExpired && lastFormat != null) {
          val trackFormat = lastFormat!!
          if (QualityUtils.pickQuality(
              trackFormat.width,
              trackFormat.height
            ) == Quality.P1080) {
            showToast(R.string.player_quality_changed.formatString("1080P"))
          }
        }
      }
    }
  }

  /**
   * First 720p entry in list order; null for a null list or when none is found.
   */
  fun find720pFormat(formats: ArrayList<Format>?): Format? {
    return formats?.firstOrNull {
      QualityUtils.pickQuality(it.width, it.height) == Quality.P720
    }
  }

  @OptIn(UnstableApi::class)
  fun getVideoFormats(player: ExoPlayer?): ArrayList<Format>? {
    // Null only for a null player; lists all formats of video groups, supported or not, in group
    // order.
    return player?.currentTracks?.let {
      val formats = ArrayList<Format>()
      for (trackGroup in it.groups) {
        if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
          for (i in 0 until trackGroup.mediaTrackGroup.length) {
            trackGroup.mediaTrackGroup.getFormat(i).let {
              logVerbose("Tracks, format info: ${QualityUtils.describeFormat(it)}")
              formats.add(it)
            }
          }
        }
      }
      formats
    }
  }

  @OptIn(UnstableApi::class)
  fun createPreloadManagerBuilder(preloadControl: TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus>): DefaultPreloadManager.Builder {
    // Buffers 4000 to 12000 ms, starts after 1000 ms and resumes after a rebuffer at 2000 ms; time
    // targets take priority over the byte target.
    val loadControl = DefaultLoadControl.Builder()
      .setBufferDurationsMs(4000, 12000, 1000, 2000)
      .setPrioritizeTimeOverSizeThresholds(true)
      .build()
    return DefaultPreloadManager.Builder(AppGlobals.getApp(), preloadControl)
      .setLoadControl(loadControl)
      .setTrackSelectorFactory(l())
      .setCache(MediaCache.getCache(AppGlobals.getApp()))
      .setDataSourceFactory(
        DefaultDataSource.Factory(
          AppGlobals.getApp(),
          HttpDataSources.createHttpFactory(AppGlobals.getApp())
        )
      )
      .setMediaSourceFactorySupplier(SealMediaSourceFactorySupplier(AppGlobals.getApp()))
  }
}
