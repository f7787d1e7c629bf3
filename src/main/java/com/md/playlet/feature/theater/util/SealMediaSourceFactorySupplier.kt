/*
 * Supplies the media source factory for preloading. One DefaultMediaSourceFactory is created on
 * first use and reused, and each get() reconfigures it from the current settings. If no data
 * source factory was set, an HTTP-backed DefaultDataSource factory is built on that call. With a
 * cache set, reads go through a CacheDataSource that has that factory as upstream; otherwise the
 * plain factory is used. setCache and setDataSourceFactory only store values, which take effect at
 * the next get().
 */
package com.md.playlet.feature.theater.util

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.MediaSourceFactorySupplier
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import com.google.common.base.Suppliers
import com.md.playlet.core.common.BaseApp
import app.media.HttpDataSources

@UnstableApi
class SealMediaSourceFactorySupplier(context: BaseApp) : MediaSourceFactorySupplier {

    private var cache: Cache? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private val context: Context = context
    /**
     * Suppliers.memoize builds the factory on the first get() and returns the same instance
     * afterwards, so settings applied by earlier calls stay unless a later call overwrites them.
     */
    private val mediaSourceFactory = Suppliers.memoize { DefaultMediaSourceFactory(this.context) }

    override fun get(): DefaultMediaSourceFactory {
        val query = mediaSourceFactory.get()
        var dataSourceFactory = this.dataSourceFactory
        val context = this.context
        if (dataSourceFactory == null) {
            dataSourceFactory = DefaultDataSource.Factory(context, HttpDataSources.createHttpFactory(context))
        }
        val cache = this.cache
        if (cache != null) {
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache).setFlags(2).setUpstreamDataSourceFactory(dataSourceFactory)
            val cacheReadFactory = DefaultDataSource.Factory(context, HttpDataSources.createHttpFactory(context))
            // The meter starts from an estimate of 3,100,000 bits per second and is attached as
            // transfer listener to the cache-read factory only.
            val bandwidthMeter = DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(3100000).build()
            cacheReadFactory.setTransferListener(bandwidthMeter)
            // Only the cache branch sets a DefaultLoadErrorHandlingPolicy; the branch without a
            // cache leaves whatever policy the reused factory already holds.
            query.setDataSourceFactory(cacheDataSourceFactory.setCacheReadDataSourceFactory(cacheReadFactory)).setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
        } else {
            query.setDataSourceFactory(dataSourceFactory)
        }
        return query
    }

    override fun setCache(cache: Cache?): MediaSourceFactorySupplier {
        this.cache = cache
        return this
    }

    override fun setDataSourceFactory(dataSourceFactory: DataSource.Factory?): MediaSourceFactorySupplier {
        this.dataSourceFactory = dataSourceFactory
        return this
    }
}
