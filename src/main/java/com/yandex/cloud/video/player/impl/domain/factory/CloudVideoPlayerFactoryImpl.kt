/*
 * Builds a fully wired CloudVideoPlayer from a Context and a PlayerInitConfig. createPlayer first
 * creates device info, account and UGC live components, then assembles a YandexPlayerBuilder and
 * builds the internal YandexPlayer. The builder's delegate factory, strategy factory and tracking
 * config share this factory's one cached thread pool and one OkHttp client. The upper-level
 * components each wrap that player with the same PlayerThreadRunner and are handed to
 * CloudVideoPlayerImpl. The drmConfig field is shared mutable state: createPlayerDelegateFactory
 * overwrites it and createVhPlayerStrategyFactory reads it afterwards, so createBuilder must keep
 * that call order.
 */
package com.yandex.cloud.video.player.impl.domain.factory

import android.content.Context
import android.os.Looper

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.api.model.config.Credentials
import com.yandex.cloud.video.player.api.model.config.DeviceInfoConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.api.model.config.tracking.TrackingConfig
import com.yandex.cloud.video.player.impl.domain.CloudVideoPlayerImpl
import com.yandex.cloud.video.player.impl.domain.capping.CappingManager
import com.yandex.cloud.video.player.impl.domain.capping.CappingManagerImpl
import com.yandex.cloud.video.player.impl.domain.observer.inner.InnerPlayerListener
import com.yandex.cloud.video.player.impl.domain.observer.inner.InnerPlayerListenerImpl
import com.yandex.cloud.video.player.impl.domain.provider.mute.VolumeStateProvider
import com.yandex.cloud.video.player.impl.domain.provider.mute.VolumeStateProviderImpl
import com.yandex.cloud.video.player.impl.domain.provider.state.PlayerStateProvider
import com.yandex.cloud.video.player.impl.domain.provider.state.PlayerStateProviderImpl
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunnerImpl
import com.yandex.cloud.video.player.impl.domain.timeline.TimelineManager
import com.yandex.cloud.video.player.impl.domain.timeline.TimelineManagerImpl
import com.yandex.cloud.video.player.impl.domain.track.TrackManager
import com.yandex.cloud.video.player.impl.domain.track.TrackManagerImpl

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import com.google.android.exoplayer2.Player

import okhttp3.OkHttpClient

import ru.yandex.video.config.AccountProvider
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.data.network.UrlParams
import ru.yandex.video.model.config.delegate.AudioDelegateConfig
import ru.yandex.video.model.config.delegate.DrmDelegateConfig
import ru.yandex.video.model.config.delegate.ExoPlayerDelegateConfig
import ru.yandex.video.model.config.delegate.SupplementalDelegateProperties
import ru.yandex.video.model.config.loadcontrol.DynamicBufferConfig
import ru.yandex.video.model.config.loadcontrol.LoadControlConfig
import ru.yandex.video.model.config.mediasource.MediaSourceConfig
import ru.yandex.video.ott.data.net.impl.VhManifestApi
import ru.yandex.video.ott.data.net.impl.VhManifestArguments
import ru.yandex.video.ott.data.net.impl.urlprovider.forCloudVideo
import ru.yandex.video.ott.data.net.impl.urlprovider.RequestUrlProvider
import ru.yandex.video.ott.ott.DrmServiceConfig
import ru.yandex.video.ott.ott.OttMediaDrmCallbackDelegateFactoryImpl
import ru.yandex.video.playback.features.PlaybackFeaturesHolderImpl
import ru.yandex.video.player.ExoPlayerDelegateFactory
import ru.yandex.video.player.PlayerDelegateFactory
import ru.yandex.video.player.PlayerStrategyFactory
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.YandexPlayerBuilder
import ru.yandex.video.player.impl.load_control.LoadControlFactory
import ru.yandex.video.player.impl.load_control.MaxBufferByNetworkType
import ru.yandex.video.player.impl.load_control.MemoryDependsLoadControlFactory
import ru.yandex.video.player.impl.source.DefaultMediaSourceFactory
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProvider
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProviderImpl
import ru.yandex.video.player.impl.tracking.device.DeviceType
import ru.yandex.video.player.impl.trackselection.DefaultTrackSelectorFactory
import ru.yandex.video.player.impl.trackselection.TrackSelectorFactory
import ru.yandex.video.player.tracking.config.DefaultStrmManagerConfig
import ru.yandex.video.player.tracking.config.StrmManagerConfig
import ru.yandex.video.player.ugc_live.UgcLiveManager
import ru.yandex.video.player.ugc_live.UgcLiveManagerImpl
import ru.yandex.video.player.ugc_live.UgcLivePlayerStrategyFactory
import ru.yandex.video.player.ugc_live.UgcLiveVhVideoDataRepositoryImpl
import ru.yandex.video.player.ugc_live.xiva.XivaConnectorImpl
import ru.yandex.video.player.ugc_live.xiva.XivaManagerImpl
import ru.yandex.video.source.MediaSourceFactory

/**
 * One instance can create many players, and every player it creates shares the executor and HTTP
 * client held in its fields.
 */
class CloudVideoPlayerFactoryImpl : CloudVideoPlayerFactory {

    /**
     * Passed to the player builder and also used as the tracking disk-write executor. A cached
     * pool starts threads on demand and reuses idle ones.
     */
    private val executorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Shared by the Xiva connector, the manifest API and the tracking config of every player this
     * factory creates. DRM traffic in the delegate factory uses a separate client instead.
     */
    private val okHttpClient = createOkHttpClient()
    /**
     * Holds the default DrmDelegateConfig until the first createPlayer call. Each later call
     * replaces it, so it always reflects the most recent PlayerInitConfig.
     */
    private var drmConfig: DrmDelegateConfig = DrmDelegateConfig()

    /**
     * The internal player is built before the upper-level components because each of them wraps
     * it. The capping manager is created before the inner listener, which takes it as a
     * dependency.
     */
    override fun createPlayer(context: Context, config: PlayerInitConfig): CloudVideoPlayer {
        // Managers, factories, providers
        val deviceInfoProvider = createDeviceInfoProvider(config.deviceInfoConfig)
        // A null authToken in the credentials becomes an empty string here, and yandexUid is
        // always empty.
        val accountProvider = createAccountProvider(config.credentials)
        // The same UgcLiveManager instance goes to the strategy factory and to the state provider,
        // so both work against one live-stream manager.
        val ugcLiveManager = createUgcLiveManager(deviceInfoProvider, accountProvider)

        // Player
        val internalYandexPlayer = createBuilder(context, config, deviceInfoProvider, ugcLiveManager, accountProvider).build()

        // Upper level components
        val playerThreadRunner = createPlayerThreadRunner(config)
        // Must exist before createInnerPlayerListener, which receives it.
        val cappingManager = createCappingManager(internalYandexPlayer)
        val stateProvider = createStateProvider(internalYandexPlayer, playerThreadRunner, ugcLiveManager)
        val innerPlayerListener = createInnerPlayerListener(internalYandexPlayer, playerThreadRunner, cappingManager)
        val tracksManager = createTrackManager(internalYandexPlayer, playerThreadRunner)
        val timelineManager = createTimelineManager(internalYandexPlayer, playerThreadRunner)
        val volumeStateProvider = createVolumeStateProvider(internalYandexPlayer, playerThreadRunner)

        return CloudVideoPlayerImpl(
            internalYandexPlayer,
            stateProvider,
            innerPlayerListener,
            tracksManager,
            timelineManager,
            volumeStateProvider
        )
    }

    /**
     * The device type is fixed to MOBILE, and only the device id comes from the config.
     */
    private fun createDeviceInfoProvider(deviceInfoConfig: DeviceInfoConfig): DeviceInfoProvider =
        DeviceInfoProviderImpl(deviceId = deviceInfoConfig.deviceId, deviceType = DeviceType.MOBILE)
    /**
     * authToken is read from the credentials once, when this object is created, so later changes
     * to the credentials are not seen.
     */
    private fun createAccountProvider(credentials: Credentials) = object : AccountProvider {
        override val authToken = credentials.authToken.orEmpty()
        override val yandexUid = ""
    }
    private fun createUgcLiveManager(
        deviceInfoProvider: DeviceInfoProvider,
        accountProvider: AccountProvider
    ): UgcLiveManager {
        // The Xiva connector reuses the factory-wide OkHttp client rather than creating its own.
        return UgcLiveManagerImpl(
            xivaManager = XivaManagerImpl(
                XivaConnectorImpl(
                    okHttpClient = okHttpClient
                )
            ),
            deviceInfoProvider = deviceInfoProvider,
            yandexUid = accountProvider.yandexUid
        )
    }
    /**
     * Returns the builder without calling build, so createPlayer can build it after all
     * dependencies are set.
     */
    private fun createBuilder(
        context: Context,
        config: PlayerInitConfig,
        deviceInfoProvider: DeviceInfoProvider,
        ugcLiveManager: UgcLiveManager,
        accountProvider: AccountProvider
    ): YandexPlayerBuilder<Player> {
        // Must run before the next line: it assigns drmConfig, whose cookie and token the strategy
        // factory reads.
        val playerDelegateFactory = createPlayerDelegateFactory(context, config)
        val playerStrategyFactory = createVhPlayerStrategyFactory(context, accountProvider, ugcLiveManager)
        val strmManagerConfig = createStrmManagerConfig(context, accountProvider, deviceInfoProvider, config.trackingConfig)
        return YandexPlayerBuilder<Player>()
            .context(context)
            .executorService(executorService)
            .playerDelegateFactory(playerDelegateFactory)
            .playerStrategyFactory(playerStrategyFactory)
            .strmManagerConfig(strmManagerConfig)
            .setRecoveredErrors(RECOVER_ERRORS_CSV)
            .apply {
                // Tied to the same flag that createPlayerThreadRunner uses when it picks a looper,
                // so the player and the runner agree on the player thread.
                if (config.usePlayerInitThread) usePlayerInitThreadAsMain()
            }
    }
    private fun createPlayerDelegateFactory(context: Context, config: PlayerInitConfig): PlayerDelegateFactory<Player> {
        val trackSelectorFactory = createTrackSelectorFactory(context)
        // Widevine is switched off. Only the authorization cookie and auth token are taken from
        // the config.
        drmConfig = DrmDelegateConfig(
            widevine = false,
            authorizationCookie = config.drmConfig.authorizationCookie,
            authToken = config.drmConfig.authToken,
        )
        // Receives a freshly built OkHttpClient from createDrmOkHttpClient on each call, not the
        // shared one. Decoder fallback is always enabled.
        return ExoPlayerDelegateFactory(
            context,
            okHttpClient = createDrmOkHttpClient(),
            mediaSourceFactory = createMediaSourceFactory(),
            trackSelectorFactory = trackSelectorFactory,
            loadControlFactory = createLoadControlFactory(context),
            exoPlayerDelegateConfig = ExoPlayerDelegateConfig(
                audioConfig = AudioDelegateConfig(
                    shouldSuppressIntentToIntensifyVolume = config.audioConfig.audioBecomingNoisy,
                    shouldHandleAudioFocus = config.audioConfig.automaticallyHandleAudioFocus
                ),
                drmConfig = drmConfig,
                supplementalConfig = SupplementalDelegateProperties(enableDecoderFallback = true)
            )
        )
    }
    private fun createTrackSelectorFactory(context: Context): TrackSelectorFactory {
        // Builds the default track selection parameters for the context with no overrides applied.
        val trackSelectionFactory = DefaultTrackSelector.Parameters.Builder(context)
        return DefaultTrackSelectorFactory(trackSelectionFactory.build())
    }
    /**
     * Returns a new client on every call, so each player's delegate factory gets its own.
     */
    private fun createDrmOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()
    private fun createOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()
    private fun createMediaSourceFactory(): MediaSourceFactory = DefaultMediaSourceFactory(
        mediaSourceConfig = createMediaSourceConfig()
    )
    private fun createMediaSourceConfig(): MediaSourceConfig = MediaSourceConfig()
    /**
     * Caps buffering by network type at 40 s on Wi-Fi and 50 s on cellular, since both constants
     * are in milliseconds (40_000 and 50_000).
     */
    private fun createLoadControlFactory(
        context: Context
    ): LoadControlFactory = MemoryDependsLoadControlFactory(
        context = context,
        loadControlConfig = LoadControlConfig(
            dynamicBufferConfig = DynamicBufferConfig(
                MaxBufferByNetworkType(
                    wifiBufferDurationMs = WIFI_BUFFER_DURATION,
                    cellularBufferDurationMs = CELLULAR_BUFFER_DURATION
                )
            )
        )
    )
    /**
     * The DRM service config reads drmConfig at the time of this call, which is the value that
     * createPlayerDelegateFactory set within the same createBuilder call. The manifest API uses
     * the shared client, the caller's account provider, a fixed user agent, an empty tvVersion and
     * the cloud video URL provider.
     */
    private fun createVhPlayerStrategyFactory(
        context: Context,
        accountProvider: AccountProvider,
        ugcLiveManager: UgcLiveManager
    ): PlayerStrategyFactory = UgcLivePlayerStrategyFactory(
        context,
        OttMediaDrmCallbackDelegateFactoryImpl(
            DrmServiceConfig(
                "https://ott-kp.yandex.ru",
                "https://ott-kp.yandex.ru/mobile/android",
                drmConfig.authorizationCookie,
                drmConfig.authToken
            )
        ),
        vhVideoDataRepository = UgcLiveVhVideoDataRepositoryImpl(
            VhManifestApi(
                okHttpClient = okHttpClient,
                jsonConverter = JsonConverterImpl(),
                accountProvider = accountProvider,
                manifestArguments = VhManifestArguments(
                    userAgent = VH_USER_AGENT
                ),
                tvVersion = "",
                requestUrlProvider = RequestUrlProvider.forCloudVideo()
            ).setPlaybackFeaturesHolder(PlaybackFeaturesHolderImpl(context))
        ),
        ugcLiveManager = ugcLiveManager
    )
    /**
     * Tracking is always enabled. Its URL comes from the scheme, host and path segments in the
     * config's tracking URL params.
     */
    private fun createStrmManagerConfig(
        context: Context,
        accountProvider: AccountProvider,
        deviceInfoProvider: DeviceInfoProvider,
        trackingConfig: TrackingConfig
    ): StrmManagerConfig = DefaultStrmManagerConfig(
        context = context,
        okHttpClient = okHttpClient,
        diskWriteExecutor = executorService,
        workingInPlayerThreadExecutor = Executors.newScheduledThreadPool(1),
        infoProviders = DefaultStrmManagerConfig.InfoProviders(
            accountProvider = accountProvider, deviceInfoProvider = deviceInfoProvider
        ),
        emptyList(),
        playlistRequestConfiguration = DefaultStrmManagerConfig.PlaylistRequestConfiguration(true),
        additionalFeatures = DefaultStrmManagerConfig.AdditionalFeatures(
            urlParams = UrlParams(
                trackingConfig.trackingUrlParams.scheme,
                trackingConfig.trackingUrlParams.host,
                trackingConfig.trackingUrlParams.pathSegments
            ),
            enableTracking = true
        )
    )
    private fun createPlayerThreadRunner(config: PlayerInitConfig): PlayerThreadRunner {
        // With the flag off, the main looper is always used. With the flag on, the calling
        // thread's looper is used. If that thread has no looper, myLooper returns null and the
        // main looper is used instead. For example, a call from a plain background thread falls
        // back to the main looper.
        val playerInitThread = if (config.usePlayerInitThread) Looper.myLooper() ?: Looper.getMainLooper() else Looper.getMainLooper()
        return PlayerThreadRunnerImpl(playerInitThread)
    }
    private fun createCappingManager(internalYandexPlayer: YandexPlayer<Player>): CappingManager
        = CappingManagerImpl(internalYandexPlayer)
    /**
     * This and the following creators each pass the internal player together with the shared
     * PlayerThreadRunner, so every component schedules its work on the same looper.
     */
    private fun createStateProvider(
        internalYandexPlayer: YandexPlayer<Player>,
        playerThreadRunner: PlayerThreadRunner,
        ugcLiveManager: UgcLiveManager
    ): PlayerStateProvider = PlayerStateProviderImpl(internalYandexPlayer, playerThreadRunner, ugcLiveManager)
    private fun createInnerPlayerListener(
        internalYandexPlayer: YandexPlayer<Player>,
        playerThreadRunner: PlayerThreadRunner,
        cappingManager: CappingManager
    ): InnerPlayerListener = InnerPlayerListenerImpl(internalYandexPlayer, playerThreadRunner, cappingManager)
    private fun createTrackManager(
        internalYandexPlayer: YandexPlayer<Player>,
        playerThreadRunner: PlayerThreadRunner,
    ): TrackManager
        = TrackManagerImpl(internalYandexPlayer, playerThreadRunner)
    private fun createTimelineManager(
        internalYandexPlayer: YandexPlayer<Player>,
        playerThreadRunner: PlayerThreadRunner,
    ): TimelineManager
        = TimelineManagerImpl(internalYandexPlayer, playerThreadRunner)
    /**
     * The volume provider also shares the player and the runner. It is the last dependency that
     * CloudVideoPlayerImpl receives.
     */
    private fun createVolumeStateProvider(
        internalYandexPlayer: YandexPlayer<Player>,
        playerThreadRunner: PlayerThreadRunner
    ): VolumeStateProvider
        = VolumeStateProviderImpl(internalYandexPlayer, playerThreadRunner)

    companion object {
        // Sent as the user agent in manifest requests through VhManifestArguments.
        private const val VH_USER_AGENT = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.169 YaBrowser/19.6.0.1583 Yowser/2.5 Safari/537.36"
        private const val MBU_ELIGIBLE_ERRORS_FOR_FALLBACK_HLS = "InvalidResponseCodeException,SocketTimeoutException"
        private const val MBU_ELIGIBLE_ERRORS_FOR_FALLBACK_DASH = "InvalidResponseCodeException,SocketTimeoutException"
        // Maximum buffer duration on Wi-Fi, in milliseconds.
        private const val WIFI_BUFFER_DURATION = 40_000L
        // Maximum buffer duration on cellular networks, in milliseconds.
        private const val CELLULAR_BUFFER_DURATION = 50_000L
        // Comma-separated error names with no spaces, passed unchanged to setRecoveredErrors.
        private const val RECOVER_ERRORS_CSV = "Cache,NoInternetConnection,QueueSecureInputBuffer,DequeueInputBuffer,DequeueOutputBuffer,FailedReleaseOutputBuffer,InstantiatingDecoder,FrameDropDetected"
    }
}
