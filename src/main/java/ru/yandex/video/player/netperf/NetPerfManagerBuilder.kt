/*
 * Collects the dependencies of a network performance manager, with defaults for every one except
 * the info provider and the sending interval. Callers chain the setters, which return the builder
 * itself. They must supply either a context or an info provider, plus a nonzero interval, before
 * calling build. build passes the same time provider to both the sending API and the manager, so
 * event timestamps and upload timestamps come from one clock.
 */
package ru.yandex.video.player.netperf

import android.content.Context


import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.player.impl.utils.InfoProvider
import ru.yandex.video.player.impl.utils.InfoProviderImpl
import ru.yandex.video.player.impl.utils.SystemTimeProvider
import ru.yandex.video.player.impl.utils.TimeProvider
import ru.yandex.video.player.utils.DummyPlayerLogger
import ru.yandex.video.player.utils.JsonConverter
import ru.yandex.video.player.utils.PlayerLogger

class NetPerfManagerBuilder {

    /**
     * Each builder creates its own one-thread scheduled pool when it is constructed. Sends
     * therefore run one after another on a thread named "YP:NetPerfManager". No setter replaces
     * this executor.
     */
    private var executorService: ScheduledExecutorService = run {
        // default single-threaded executor with a named thread
        val factory = Executors.defaultThreadFactory()
        Executors.newScheduledThreadPool(1) { runnable ->
            factory.newThread(runnable).apply { name = "YP:NetPerfManager" }
        }
    }

    /**
     * Zero means the interval was never set, and build rejects it.
     */
    private var sendingInterval = 0L

    private var sendingIntervalUnit: TimeUnit = TimeUnit.SECONDS

    private var infoProvider: InfoProvider? = null

    private var jsonConverter: JsonConverter = JsonConverterImpl()

    /**
     * Uploads go through a client with its response cache turned off, unless
     * setSendingOkHttpClient replaces it.
     */
    private var okHttpClient: OkHttpClient = OkHttpClient.Builder().cache(null).build()

    private var netPerfApiSendUrlBuilder: NetPerfApiSendUrlBuilder = DefaultNetPerfApiSendUrlBuilder()

    private var playerLogger: PlayerLogger = DummyPlayerLogger()

    private var timeProvider: TimeProvider = SystemTimeProvider()

    private var isAppropriateUrlProvider: IsAppropriateUrlProvider = DefaultIsAppropriateUrlProvider()

    /**
     * This has the same type as isAppropriateUrlProvider, but the manager uses it for another
     * purpose: it selects the requests that receive the "t" query parameter.
     */
    private var isNeedAddTInUrlProvider: IsAppropriateUrlProvider = DefaultIsNeedAddTInUrlProvider()

    public fun build(): NetPerfManager {
        // Throws IllegalStateException("Please specify infoProvider") when neither setContext nor
        // setInfoProvider was called.
        val infoProvider = checkNotNull(infoProvider, errorMessage { "infoProvider" })
        // check expects a lazy message, so the lambda returned by errorMessage is invoked here,
        // which gives "Please specify sendingInterval".
        check(sendingInterval != 0L) { errorMessage { "sendingInterval" }() }
        return NetPerfManagerImpl(
            timeProvider = timeProvider,
            api = StrmNetworkPerfApi(
                client = okHttpClient,
                jsonConverter = jsonConverter,
                infoProvider = infoProvider,
                playerLogger = playerLogger,
                timeProvider = timeProvider,
                netPerfApiSendUrlBuilder = netPerfApiSendUrlBuilder
            ),
            executorService = executorService,
            sendingInterval = sendingInterval,
            sendingIntervalUnit = sendingIntervalUnit,
            isAppropriateUrlProvider = isAppropriateUrlProvider,
            needAddTInUrlProvider = isNeedAddTInUrlProvider
        )
    }

    /**
     * Returns a lambda, so the message string is built only when a check fails.
     */
    private fun errorMessage(name: () -> String): () -> String = { "Please specify ${name()}" }

    /**
     * setContext and setInfoProvider write the same field, so whichever is called last wins.
     */
    public fun setContext(context: Context): NetPerfManagerBuilder = apply {
        infoProvider = InfoProviderImpl(context)
    }

    public fun setInfoProvider(infoProvider: InfoProvider): NetPerfManagerBuilder = apply {
        this.infoProvider = infoProvider
    }

    public fun setIsAppropriateUrlProvider(isAppropriateUrlProvider: IsAppropriateUrlProvider): NetPerfManagerBuilder = apply {
        this.isAppropriateUrlProvider = isAppropriateUrlProvider
    }

    public fun setIsNeedAddTInUrlProvider(isNeedAddTInUrlProvider: IsAppropriateUrlProvider): NetPerfManagerBuilder = apply {
        this.isNeedAddTInUrlProvider = isNeedAddTInUrlProvider
    }

    public fun setJsonConverter(jsonConverter: JsonConverter): NetPerfManagerBuilder = apply {
        this.jsonConverter = jsonConverter
    }

    public fun setPlayerLogger(playerLogger: PlayerLogger): NetPerfManagerBuilder = apply {
        this.playerLogger = playerLogger
    }

    public fun setSendUrlBuilder(netPerfApiSendUrlBuilder: NetPerfApiSendUrlBuilder): NetPerfManagerBuilder = apply {
        this.netPerfApiSendUrlBuilder = netPerfApiSendUrlBuilder
    }

    /**
     * The value and the unit are stored as a pair. For example, (5, SECONDS) makes the manager
     * send a batch every five seconds.
     */
    public fun setSendingInterval(
        sendingInterval: Long,
        sendingIntervalUnit: TimeUnit
    ): NetPerfManagerBuilder = apply {
        this.sendingInterval = sendingInterval
        this.sendingIntervalUnit = sendingIntervalUnit
    }

    public fun setSendingOkHttpClient(okHttpClient: OkHttpClient): NetPerfManagerBuilder = apply {
        this.okHttpClient = okHttpClient
    }

    public fun setTimeProvider(timeProvider: TimeProvider): NetPerfManagerBuilder = apply {
        this.timeProvider = timeProvider
    }
}
