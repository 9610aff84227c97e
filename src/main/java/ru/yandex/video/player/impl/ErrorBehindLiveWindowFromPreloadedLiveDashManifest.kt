/*
 * Exception raised as an I/O failure that keeps the wrapped cause plus the cache and the manifest
 * cache key it concerns, so a handler can act on that cache entry.
 */
package ru.yandex.video.player.impl

import java.io.IOException
import com.google.android.exoplayer2.upstream.cache.Cache

class ErrorBehindLiveWindowFromPreloadedLiveDashManifest(
    val cache: Cache,
    val manifestCacheKey: String,
    cause: Throwable
) : IOException(cause)
