/*
 * Builds a read-only, cache-backed data source factory for the player. Reads are served from the
 * given cache by a default source, and nothing is written back. Any range the cache lacks goes to
 * an upstream source that logs the miss and throws. Each create call builds a fresh factory,
 * giving the transfer listener only to the cache-read side and applying the key factory when one
 * is set.
 */
package ru.yandex.video.player.impl.source

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.cache.Cache
import cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache.CacheException
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import logging.Logger
import ru.yandex.video.model.config.datasource.CacheReadOnlyDataSourceConfig
import ru.yandex.video.player.impl.NetPerfMarker
import ru.yandex.video.player.impl.cache.CacheMissLogger
import ru.yandex.video.source.DataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.util.Collections

internal class CacheReadOnlyDataSourceFactory(
    private val cache: Cache,
    private val cacheKeyFactory: CacheKeyFactory? = null,
    private val config: CacheReadOnlyDataSourceConfig = CacheReadOnlyDataSourceConfig(),
) : DataSourceFactory, NetPerfMarker {

    override val isNetPerfEnabled: Boolean = false

    override val className: String = "CacheReadOnlyDataSourceFactory"

    override fun create(transferListener: TransferListener?): DataSource.Factory {
        // Reads come only from the cache; anything missing fails in the upstream source
        val cacheDataSourceFactory = CacheDataSourceFactory()
            .setCache(cache)
            .setUpstreamDataSourceFactory { NotCachedDataSource(cache, config.shouldUseLogInsteadOfTimber) }
            .setCacheReadDataSourceFactory(DefaultDataSourceFactory().apply {
                setTransferListener(transferListener)
            })
            .setCacheWriteDataSinkFactory(null)
            .setFlags(1)

        // When no key factory is given, the builder's own key factory stays in place.
        cacheKeyFactory?.let { cacheDataSourceFactory.setCacheKeyFactory(it) }
        return cacheDataSourceFactory
    }

    internal class NotCachedDataSource(
        private val cache: Cache,
        private val shouldUseLogInsteadOfTimber: Boolean,
    ) : DataSource {

        override fun addTransferListener(transferListener: TransferListener) {
            // Empty
        }

        @SuppressLint("LogNotTimber")
        @Throws(NotCachedDataSourceException::class)
        override fun open(dataSpec: DataSpec): Long {
            // Both branches log the same miss text and differ only in logging route.
            if (shouldUseLogInsteadOfTimber) {
                Log.w("NotCachedDataSource", CacheMissLogger.logCacheMiss(cache, dataSpec))
            } else {
                Logger.error(CacheMissLogger.logCacheMiss(cache, dataSpec))
            }
            // Because open always throws, read and close are not reached through a successful
            // open.
            throw NotCachedDataSourceException(dataSpec, cache)
        }

        override fun getUri(): Uri? = null

        override fun getResponseHeaders(): Map<String, List<String>> = Collections.emptyMap()

        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
            throw UnsupportedOperationException()
        }

        override fun close() {
            // Empty
        }
    }

    internal class NotCachedDataSourceException(dataSpec: DataSpec, cache: Cache)
        : CacheException(CacheException("Not cached ${dataSpec.uri},  ${dataSpec.position}, ${dataSpec.length}")) {

        /**
         * Read from cache.keys when the exception is built, at the moment of the miss.
         */
        val cachedKeys: Set<String> = cache.keys
    }
}
