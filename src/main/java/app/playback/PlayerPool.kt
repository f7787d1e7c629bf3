/*
 * Lends out up to four ExoPlayers built from a shared preload manager builder. A request reuses a
 * recycled player first, else builds one while fewer than four exist, else retries on the main
 * looper every 500 ms while still pending. Recycling stops and empties a player and queues its
 * pool key for the next request.
 */
package app.playback

import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.util.EventLogger
import com.google.common.collect.BiMap
import com.google.common.collect.HashBiMap
import com.google.common.collect.Maps
import com.md.playlet.core.common.ext.logDebug
import java.util.Collections
import java.util.HashSet
import java.util.LinkedList

@OptIn(UnstableApi::class)
class PlayerPool(preloadManagerBuilder: DefaultPreloadManager.Builder) {
  val factory: PlayerBuilderHolder = PlayerBuilderHolder(preloadManagerBuilder)
  /**
   * Pool keys of recycled players, reused in FIFO order; read and written only under the playerMap
   * lock.
   */
  val pendingIds = LinkedList<Int?>()
  val playerMap: BiMap<Int?, ExoPlayer> = Maps.synchronizedBiMap(HashBiMap.create())
  /**
   * Caller ids not yet served; removing an id ends its delayed retries.
   */
  val pendingRequests = Collections.synchronizedSet(HashSet<Int>())

  fun requestPlayer(id: Int, callback: (ExoPlayer) -> Unit) {
    synchronized(playerMap) {
      pendingRequests.add(id)
      dispatchPlayer(id, callback)
    }
  }

  fun dispatchPlayer(id: Int, function: (ExoPlayer) -> Unit) {
    synchronized(playerMap) {
      if (pendingIds.isEmpty()) {
        if (playerMap.size < 4) {
          val player = factory.preloadBuilder.buildExoPlayer()
          player.addAnalyticsListener(EventLogger("player-${factory.playerCount++}"))
          // While nothing is removed, keys run 0 to 3 in creation order; recyclePlayer maps a
          // player back to its key through the inverse view.
          playerMap[playerMap.size] = player
          function.invoke(player)
          pendingRequests.remove(id)
        } else {
          if (pendingRequests.contains(id)) {
            // Example: a fifth request waits here; once recyclePlayer queues key 2, the next retry
            // polls it and hands that player over.
            Handler(Looper.getMainLooper()).postDelayed({ dispatchPlayer(id, function) }, 500)
          }
        }
      } else {
        val playerId = pendingIds.poll()
        playerMap[playerId]?.let(function)
        pendingRequests.remove(id)
      }
    }
  }

  fun pauseOthers(player: Player?) {
    playerMap.values.forEach {
      if (it != player) {
        it.pause()
      }
    }
  }

  /** Called with null for a locked or missing episode: every pooled player stops. */
  fun clearPreload(player: Player?) = pauseOthers(player)

  fun releaseAll() {
    synchronized(playerMap) {
      for (i in 0 until playerMap.size) {
        try {
          playerMap[i]?.release()
          playerMap.remove(i)
        } catch (e: Throwable) {
          logDebug("release player failed, msg: ${e.message}")
        }
      }
    }
  }

  /**
   * A null player only cancels the pending request for this id.
   */
  fun recyclePlayer(id: Int, playerParam: ExoPlayer?) {
    synchronized(playerMap) {
      try {
        pendingRequests.remove(id)
        playerParam?.stop()
        playerParam?.clearMediaItems()
        playerParam?.let { pendingIds.add(playerMap.inverse()[it]) }
      } catch (e: Throwable) {
        logDebug("release player failed, msg: ${e.message}")
      }
    }
  }

  @OptIn(UnstableApi::class)
  class PlayerBuilderHolder(
    val preloadBuilder: DefaultPreloadManager.Builder
  ) {
    var playerCount: Int = 0
  }
}
