package ru.yandex.video.player.impl.tracking

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import ru.yandex.video.data.Ad
import ru.yandex.video.data.VideoType
import ru.yandex.video.data.dto.PlaybackOptions
import ru.yandex.video.player.PlaybackException
import ru.yandex.video.player.PlayerAnalyticsObserver
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.impl.tracking.data.DefaultErrorCategoryProvider
import ru.yandex.video.player.impl.tracking.data.ErrorCategoryProvider
import ru.yandex.video.player.impl.tracking.data.PlayerState
import ru.yandex.video.player.impl.tracking.event.DefaultEventData
import ru.yandex.video.player.impl.tracking.event.ErrorPlayerData
import ru.yandex.video.player.impl.tracking.event.Event
import ru.yandex.video.player.impl.tracking.event.EventType
import ru.yandex.video.player.impl.tracking.event.TrackingEvent
import ru.yandex.video.player.utils.JsonConverter

/**
 * A fixed tag string, private to this file.
 */
private const val TAG = "[EventTrackerImpl]"

/**
 * Reports the player's events to the tracking service through strmTrackingApi. It observes the
 * player; the submit functions beside it build each event. Every event of one player carries
 * the video session id of the player's video (the one its skin copies) and its index in the session.
 */
class EventTrackerImpl(
    internal val strmTrackingApi: StrmTrackingApi,
    internal val jsonConverter: JsonConverter,
    internal val loggingFilter: LoggingFilter = LoggingFilter.ALLOW_ALL,
    internal val useNewAsyncLogic: Boolean = false,
    internal val errorCategoryProvider: ErrorCategoryProvider = DefaultErrorCategoryProvider(),
    internal val errorCodeProvider: ErrorCodeProvider = ErrorCodeProvider(),
    val vsid: String = UUID.randomUUID().toString(),
    private val currentTimeMs: () -> Long = System::currentTimeMillis,
) : PlayerObserver<Any?>, PlayerAnalyticsObserver {

    /** Counts the events of one session, so the service can tell lost or reordered ones. */
    class EventOrderAnalyticsHelper {
        private val counter = AtomicInteger()
        fun nextIndex(): Int = counter.getAndIncrement()
    }

    internal val analyticsHelper = EventOrderAnalyticsHelper()

    /** Gives the player's video session id (vsid until it has one); set by whoever attaches the tracker. */
    @Volatile
    var videoSessionIdProvider: () -> String? = { null }

    /** Gives the player's state at the moment of an event; set by whoever attaches the tracker. */
    @Volatile
    var playerStateProvider: () -> PlayerState = { PlayerState() }
    internal val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val videoCodecsForLog: HashMap<String, List<String>> = HashMap()
    internal val videoDataSerializer = VideoDataSerializer(jsonConverter)

    @Volatile
    internal var playbackOptions: PlaybackOptions? = null

    /**
     * Builds an event. The callers name the parts in several ways: the event as an Event or by
     * its name, the level as eventType, eventLevel or type, the data as data or eventData, the
     * video type as videoType or playerState, the order helper under three names.
     */
    internal fun createDefaultEvent(
        event: Any? = null,
        eventName: String? = null,
        videoType: VideoType? = null,
        playerState: VideoType? = null,
        eventType: EventType? = null,
        eventLevel: EventType? = null,
        type: EventType? = null,
        data: Any? = null,
        eventData: Any? = null,
        analyticsHelper: EventOrderAnalyticsHelper? = null,
        analyticsAdditionalInfo: EventOrderAnalyticsHelper? = null,
        eventOrderAnalyticsHelper: EventOrderAnalyticsHelper? = null,
    ): TrackingEvent {
        val name = when (event) {
            is Event -> event.eventName
            is String -> event
            else -> eventName ?: error("event without a name")
        }
        val helper = analyticsHelper ?: analyticsAdditionalInfo ?: eventOrderAnalyticsHelper ?: this.analyticsHelper
        val level = eventType ?: eventLevel ?: type ?: EventType.EVENT
        return TrackingEvent(
            eventName = name,
            eventType = level.typeName,
            vsid = videoSessionIdProvider() ?: vsid,
            timestamp = currentTimeMs(),
            eventIndex = helper.nextIndex(),
            videoType = (videoType ?: playerState)?.name,
            contentId = playbackOptions?.contentId,
            data = data ?: eventData ?: DefaultEventData(),
        )
    }

    internal fun createDataDefaultEvent(playerState: PlayerState): DefaultEventData =
        playerState.createDataDefaultEvent()

    /** The decoders on the device are worth reporting only for decoder errors. */
    internal fun shouldReportAvailableDecoders(playbackException: PlaybackException): Boolean =
        playbackException is PlaybackException.ErrorInstantiatingDecoder ||
            playbackException is PlaybackException.ErrorInRenderer

    /**
     * Reports an error at ERROR level. Callers pass the error as throwable, playbackException or
     * error, and whether it ends the playback as isCritical (or, the other way round, willRetry).
     */
    internal fun reportError(
        playerState: PlayerState,
        throwable: Throwable? = null,
        playbackException: PlaybackException? = null,
        error: Throwable? = null,
        willRetry: Boolean = true,
        isCritical: Boolean = !willRetry,
        includeTimings: Boolean = true,
        sendAvailableDecoders: Boolean = false,
        shouldReportAvailableDecoders: Boolean = sendAvailableDecoders,
        eventData: DefaultEventData? = null,
        analyticsHelper: EventOrderAnalyticsHelper? = null,
        eventOrderAnalyticsHelper: EventOrderAnalyticsHelper? = null,
    ) {
        val reported = throwable ?: playbackException ?: error ?: return
        if (!loggingFilter.isAllowedToSendLog(null, EventType.ERROR)) return
        val errorCode = (reported as? PlaybackException)?.let { errorCodeProvider.getCode(it) }
            ?: reported.javaClass.simpleName
        val decoders = if (shouldReportAvailableDecoders) jsonConverter.to(videoCodecsForLog) else null
        val trackingEvent = createDefaultEvent(
            eventName = errorCode,
            videoType = playerState.videoType,
            eventType = EventType.ERROR,
            eventData = ErrorPlayerData(
                errorName = reported.message.orEmpty(),
                error = errorCode,
                errorFatal = isCritical,
                errorCode = errorCode,
                errorDescription = decoders,
                playbackThreshold = if (includeTimings) playerState.watchedTime else null,
                playbackThresholdName = errorCategoryProvider.getCategory(reported),
                commonEventData = eventData ?: createDataDefaultEvent(playerState),
                playbackData = null
            ),
            analyticsHelper = analyticsHelper ?: eventOrderAnalyticsHelper
        )
        if (useNewAsyncLogic) strmTrackingApi.trackEventBlocking(trackingEvent) else strmTrackingApi.trackEvent(trackingEvent)
    }

    internal fun trackWatchedTime(event: Event, playerState: PlayerState, analyticsHelper: EventOrderAnalyticsHelper) {
        if (!loggingFilter.isAllowedToSendLog(event, EventType.EVENT)) return
        send(createDefaultEvent(event, videoType = playerState.videoType, data = createDataDefaultEvent(playerState), analyticsHelper = analyticsHelper))
    }

    internal fun stalledEvent(
        event: Event,
        playerState: PlayerState,
        stalledState: StalledState,
        analyticsHelper: EventOrderAnalyticsHelper
    ): TrackingEvent = createDefaultEvent(
        event,
        videoType = playerState.videoType,
        data = DefaultEventData(jsonConverter.to(stalledState)),
        analyticsHelper = analyticsHelper
    )

    internal fun adStartEvent(event: Event, playerState: PlayerState, ad: Ad): TrackingEvent =
        createDefaultEvent(event, videoType = playerState.videoType, data = DefaultEventData(jsonConverter.to(ad)))

    internal fun adEndEvent(event: Event, playerState: PlayerState): TrackingEvent =
        createDefaultEvent(event, videoType = playerState.videoType, data = createDataDefaultEvent(playerState))

    internal fun onCreatePlayerInternal(
        playbackOptions: PlaybackOptions,
        codecs: HashMap<String, List<String>>,
        analyticsHelper: EventOrderAnalyticsHelper
    ) {
        this.playbackOptions = playbackOptions
        submitStartEvent(playerStateProvider().copy(), codecs.mapKeys { it.key as String? }, analyticsHelper)
    }

    private fun send(event: TrackingEvent) {
        if (useNewAsyncLogic) strmTrackingApi.trackEventBlocking(event) else strmTrackingApi.trackEvent(event)
    }

    override fun onPreparingStarted(params: PlayerAnalyticsObserver.PreparingParams) {
        playbackOptions = params.playbackOptions
        OnEventSubmitEvent(this, Event.SET_SOURCE.eventName, playerStateProvider(), analyticsHelper).run(coroutineScope)
    }

    override fun onFirstPlaybackStarted(firstPlaybackInfo: PlayerAnalyticsObserver.FirstPlaybackInfo) {
        playbackOptions?.let { onCanPlaySubmitEvent(firstPlaybackInfo, it, analyticsHelper) }
    }

    override fun onPlaybackError(playbackException: PlaybackException) {
        OnFatalErrorSubmitEvent(this, playbackException, playerStateProvider(), createDataDefaultEvent(playerStateProvider()), analyticsHelper)
            .run(coroutineScope)
    }

    override fun onPlaybackEnded() {
        submitEnd(playerStateProvider(), analyticsHelper)
    }

    override fun onPlayerReleased() {
        submitDestroyPlayer(playerStateProvider(), analyticsHelper)
        coroutineScope.cancel()
    }
}
