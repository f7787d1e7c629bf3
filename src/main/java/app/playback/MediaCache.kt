/*
 * Lazily creates one process-wide media cache along with its base directory and database provider;
 * each synchronized getter builds its value on first call and returns the same instance
 * afterwards. getCache depends on both others: the cache lives in a subfolder of the base
 * directory and keeps its index in the shared database.
 */
package app.playback

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import app.support.StorageUtils
import com.md.playlet.core.common.BaseApp
import java.io.File

@OptIn(UnstableApi::class)
object MediaCache {
  var cache: SimpleCache? = null
  var downloadManager: DownloadManager? = null
  var databaseProvider: StandaloneDatabaseProvider? = null
  var cacheDir: File? = null

  @Synchronized
  fun getCacheDir(context: Context): File {
    // Context.getExternalFilesDir() may return null if the volume is not mounted.
    if (cacheDir == null) {
      val baseDir = context.getExternalFilesDir(null) ?: context.filesDir
      cacheDir = baseDir
    }
    return checkNotNull(cacheDir)
  }

  @Synchronized
  fun getDatabaseProvider(context: Context): DatabaseProvider {
    if (databaseProvider == null) {
      databaseProvider = StandaloneDatabaseProvider(context)
    }
    return checkNotNull(databaseProvider)
  }

  @Synchronized
  fun getCache(context: BaseApp): Cache {
    if (cache == null) {
      val baseDir = getCacheDir(context)
      val cacheDir = File(baseDir, "seal_video_cache")
      val availablePair = StorageUtils.SpaceCalculator.getAvailableSpace(baseDir)
      // SimpleCache permits one instance per folder in a process, so it is built only under the
      // object lock; the evictor drops least recently used data once its byte limit is reached.
      cache = SimpleCache(
        cacheDir,
        LeastRecentlyUsedCacheEvictor(availablePair),
        getDatabaseProvider(context)
      )
    }
    return checkNotNull(cache)
  }
}
