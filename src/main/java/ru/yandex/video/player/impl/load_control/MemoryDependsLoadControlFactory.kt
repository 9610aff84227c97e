/*
 * Picks the ExoPlayer buffering policy at the moment a player is made: create reads the network
 * and memory state once through the context and turns the config's per-network maximum into fixed
 * buffer durations, so a later network change does not alter an already built LoadControl.
 */
package ru.yandex.video.player.impl.load_control

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.LoadControl
import ru.yandex.video.model.config.loadcontrol.LoadControlConfig

/**
 * Buffers up to the maximum of the current network (Wi-Fi or cellular) from the config; on a
 * device that reports low memory the maximum is halved. Without a dynamic config the ExoPlayer
 * defaults apply.
 */
class MemoryDependsLoadControlFactory(
    private val context: Context,
    private val loadControlConfig: LoadControlConfig,
) : LoadControlFactory {

    override fun create(): LoadControl {
        // The elvis returns early when either the dynamic config or its per-network maximum is
        // null.
        val byNetwork = loadControlConfig.dynamicBufferConfig?.maxBufferByNetworkType
            ?: return DefaultLoadControl()
        var maxBufferMs = if (isOnWifi()) byNetwork.wifiBufferDurationMs else byNetwork.cellularBufferDurationMs
        // Example: a Wi-Fi maximum of 40_000 on a low-RAM device becomes 20_000, while a cellular
        // 20_000 becomes 10_000 and is then raised to 15_000 by the floor below.
        if (isLowRamDevice()) maxBufferMs /= 2
        val maxMs = maxBufferMs.toInt().coerceAtLeast(MIN_BUFFER_MS)
        // The minimum is capped at the maximum, so the minimum never exceeds the maximum; the
        // playback-start thresholds stay at the ExoPlayer defaults.
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                MIN_BUFFER_MS.coerceAtMost(maxMs),
                maxMs,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            .build()
    }

    private fun isOnWifi(): Boolean {
        // A missing connectivity service, active network or capabilities counts as not on Wi-Fi,
        // so the cellular maximum is used.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    private fun isLowRamDevice(): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isLowRamDevice == true

    private companion object {
        const val MIN_BUFFER_MS = 15_000
    }
}
