/*
 * Collects a player's parts through chained setters that each return the builder. build() then
 * creates the delegate on the chosen looper, the strategy, a default executor when none was given
 * and an optional tracker, and wires them into a YandexPlayerImpl. Only the delegate and strategy
 * factories are required: build() throws IllegalArgumentException when either is unset. The
 * tracker is hooked to the player after the player exists, and its providers read the player on
 * every call.
 */
package ru.yandex.video.player

import android.content.Context
import android.os.Looper
import com.google.android.exoplayer2.Player
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.player.error_handling.RulesErrorHandler
import ru.yandex.video.player.impl.YandexPlayerImpl
import ru.yandex.video.player.impl.tracking.EventTrackerImpl
import ru.yandex.video.player.impl.tracking.OnRecoverStreamErrorEvent
import ru.yandex.video.player.impl.tracking.StrmTrackingApiImpl
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.tracking.config.StrmManagerConfig

/**
 * Puts a player together: the engine from the delegate factory, the strategy that resolves what
 * is played, the error rules, and the tracking when the config enables it. The player's thread
 * is the main thread, or the thread that calls build() after usePlayerInitThreadAsMain().
 */
class YandexPlayerBuilder<H> {
    private var context: Context? = null
    private var executorService: ExecutorService? = null
    private var playerDelegateFactory: PlayerDelegateFactory<H>? = null
    private var playerStrategyFactory: PlayerStrategyFactory? = null
    private var strmManagerConfig: StrmManagerConfig? = null
    /**
     * Stays empty unless setRecoveredErrors is called, so by default no error counts as recovered.
     */
    private var recoveredErrors: Set<String> = emptySet()
    private var useInitThreadAsMain = false

    /**
     * Stores the application context when it is non-null, otherwise the context that was passed
     * in.
     */
    fun context(context: Context) = apply { this.context = context.applicationContext ?: context }

    fun executorService(executorService: ExecutorService) = apply { this.executorService = executorService }

    fun playerDelegateFactory(factory: PlayerDelegateFactory<H>) = apply { playerDelegateFactory = factory }

    fun playerStrategyFactory(factory: PlayerStrategyFactory) = apply { playerStrategyFactory = factory }

    fun strmManagerConfig(config: StrmManagerConfig) = apply { strmManagerConfig = config }

    /** Names (comma separated, no spaces) of the errors reported as recovered when a rule handles them. */
    fun setRecoveredErrors(csv: String) = apply {
        // Example: "Cache,,FrameDropDetected" gives {"Cache", "FrameDropDetected"}, because the
        // empty entry is dropped and repeats collapse in the set. Spaces are kept, so "Cache, Drm"
        // yields " Drm", which matches no error name.
        recoveredErrors = csv.split(',').filter { it.isNotEmpty() }.toSet()
    }

    fun usePlayerInitThreadAsMain() = apply { useInitThreadAsMain = true }

    @Suppress("UNCHECKED_CAST")
    fun build(): YandexPlayer<H> {
        // Looper.myLooper() is null on a thread without a looper, and then the main looper is used
        // even after usePlayerInitThreadAsMain().
        val looper = if (useInitThreadAsMain) Looper.myLooper() ?: Looper.getMainLooper() else Looper.getMainLooper()
        val delegate = requireNotNull(playerDelegateFactory) { "playerDelegateFactory is not set" }.create(looper)
        val strategy = requireNotNull(playerStrategyFactory) { "playerStrategyFactory is not set" }.create()
        // Without an executor, each built player gets a new cached thread pool.
        val executor = executorService ?: Executors.newCachedThreadPool()
        val tracker = createTracker(executor)
        lateinit var player: YandexPlayerImpl
        // Recovered errors are reported only when a tracker exists; otherwise the callback does
        // nothing.
        player = YandexPlayerImpl(
            delegate as PlayerDelegate<Player>,
            strategy,
            executor,
            RulesErrorHandler(RulesErrorHandler.defaultRules<Player>()),
            recoveredErrors,
            onRecoveredError = { error ->
                tracker?.let { OnRecoverStreamErrorEvent(it, it.analyticsHelper, error).invoke() }
            }
        )
        // The providers are lambdas, so each tracking event reads the player's current state and
        // session id rather than values from build time.
        tracker?.let {
            it.playerStateProvider = { player.toPlayerState() }
            it.videoSessionIdProvider = { player.videoSessionId }
            player.addObserver(it)
            player.addAnalyticsObserver(it)
        }
        return player as YandexPlayer<H>
    }

    private fun createTracker(executor: ExecutorService): EventTrackerImpl? {
        // With no config, or with tracking disabled, there is no tracker, so no observers are
        // added and recovered errors go unreported.
        val config = strmManagerConfig ?: return null
        if (!config.enableTracking) return null
        val jsonConverter = JsonConverterImpl()
        val api = StrmTrackingApiImpl(config.okHttpClient, config.trackingUrl?.toHttpUrl(), jsonConverter, config.diskWriteExecutor)
        return EventTrackerImpl(api, jsonConverter)
    }

    /**
     * Reads the engine directly. isMuted is true only at a volume of exactly 0, and duration may
     * be C.TIME_UNSET while it is unknown.
     */
    private fun YandexPlayerImpl.toPlayerState(): PlayerState {
        val exo = hidedPlayer
        return PlayerState(
            videoType = videoType,
            position = exo.currentPosition,
            duration = exo.duration,
            bufferedPosition = exo.bufferedPosition,
            isPlaying = exo.isPlaying,
            isMuted = exo.volume == 0f,
            playbackSpeed = exo.playbackParameters.speed,
        )
    }
}
