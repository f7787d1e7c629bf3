/*
 * Registers MediaDataSource as a handled type and supplies a new MediaDataSourceFetcher factory
 * for it. Its a() returns 0.
 */
package media

import android.media.MediaDataSource
import coil3.util.g_2
import fetch.Fetcher
import kotlin.reflect.KClass
import mediaload.MediaDataSourceFetcher

class MediaDataSourceFactory : g_2<MediaDataSource> {

    override fun type(): KClass<MediaDataSource> {
        return MediaDataSource::class
    }

    override fun factory(): Fetcher.Factory {
        return MediaDataSourceFetcher.Factory()
    }

    override fun a(): Int {
        return 0
    }
}
