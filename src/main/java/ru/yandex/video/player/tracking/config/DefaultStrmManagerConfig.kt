/*
 * Implements StrmManagerConfig from grouped constructor arguments. The context, client and
 * executors pass straight through, while the four remaining properties are getters that read the
 * groups each time. With the defaults no events are muted, playlist requests are not tracked, the
 * tracking url is null and tracking is off.
 */
package ru.yandex.video.player.tracking.config

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import okhttp3.OkHttpClient
import ru.yandex.video.config.AccountProvider
import ru.yandex.video.data.network.UrlParams
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProvider

/**
 * The tracking settings by groups: who the user and the device are, which event names are
 * muted, whether playlist requests are tracked, and where the events go.
 */
class DefaultStrmManagerConfig(
    override val context: Context,
    override val okHttpClient: OkHttpClient,
    override val diskWriteExecutor: Executor,
    override val workingInPlayerThreadExecutor: ScheduledExecutorService,
    val infoProviders: InfoProviders,
    val mutedEvents: List<String> = emptyList(),
    val playlistRequestConfiguration: PlaylistRequestConfiguration = PlaylistRequestConfiguration(false),
    val additionalFeatures: AdditionalFeatures = AdditionalFeatures(),
) : StrmManagerConfig {

    class InfoProviders(val accountProvider: AccountProvider, val deviceInfoProvider: DeviceInfoProvider)

    class PlaylistRequestConfiguration(val trackPlaylistRequests: Boolean)

    /**
     * Leaving both defaults gives the config a null trackingUrl and enableTracking false.
     */
    class AdditionalFeatures(val urlParams: UrlParams? = null, val enableTracking: Boolean = false)

    /**
     * These are getters, not stored copies. They read through infoProviders and
     * additionalFeatures, whose fields are all vals, so the answers stay the same for the object's
     * whole life.
     */
    override val accountProvider: AccountProvider get() = infoProviders.accountProvider
    override val deviceInfoProvider: DeviceInfoProvider get() = infoProviders.deviceInfoProvider
    override val trackingUrl: UrlParams? get() = additionalFeatures.urlParams
    override val enableTracking: Boolean get() = additionalFeatures.enableTracking
}
