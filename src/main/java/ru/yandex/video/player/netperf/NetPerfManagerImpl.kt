/*
 * Listens to OkHttp calls and records events for requests whose URL passes
 * isAppropriateUrlProvider, then uploads those events in batches. Listeners push events through
 * collector into a list guarded by EventsLock. A task on the executor runs every interval: it
 * drains the list, makes each event relative to the manager's creation time and sends the batch
 * synchronously through api. An interceptor adds a wall-clock "t" parameter to selected URLs.
 * pause cancels the schedule and flushes once, and resume reschedules. shutdown stops collection
 * and submits a final flush, after which the executor is shut down.
 */
package ru.yandex.video.player.netperf

import android.net.Uri

import timber.log.Timber


import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import ru.yandex.video.player.impl.utils.TimeProvider

internal class NetPerfManagerImpl(
    private val timeProvider: TimeProvider,
    private val api: StrmNetworkPerfApi,
    private val executorService: ScheduledExecutorService,
    private val sendingInterval: Long,
    private val sendingIntervalUnit: TimeUnit,
    private val isAppropriateUrlProvider: IsAppropriateUrlProvider,
    private val needAddTInUrlProvider: IsAppropriateUrlProvider
) : NetPerfManager {

    // Appends the current time as the "t" query parameter to matching requests
    private val addTParamToChunkRequests = Interceptor {
        // The "t" value is the wall-clock time in milliseconds at the moment of interception, not
        // the manager's start time.
        if (needAddTInUrlProvider.isAppropriateUrl(it.request().url)) {
            val newUrl = it.request().url.newBuilder()
                .addQueryParameter("t", getCurrentTimestamp().currentTimeMillis.toString())
                .build()
            val newRequest = it.request()
                .newBuilder()
                .url(newUrl)
                .build()
            // Later interceptors and the network see the rewritten URL. call.request() keeps the
            // original URL, so the event listener factory matches URLs without "t".
            it.proceed(newRequest)
        } else {
            it.proceed(it.request())
        }
    }

    private val paused: AtomicBoolean = AtomicBoolean(false)

    /**
     * OkHttp call threads write this list and the executor thread drains it, so it is only touched
     * while holding EventsLock.
     */
    private val events = mutableListOf<NetPerfEvent>()

    private val sendingCallback = Runnable {
        sendCollectedEvents()
    }

    /**
     * Captured once, at construction. Its uptime is the base for every event's relative time, and
     * its wall-clock time goes out as the start timestamp of every batch.
     */
    private val globalNavStart = getCurrentTimestamp()

    /**
     * Scheduling starts inside the constructor, and the zero initial delay means the first send
     * attempt runs right away on the executor.
     */
    private var sendEventsFuture = scheduleSendingEvent()

    override val collector: NetworkEventsCollector = object : NetworkEventsCollector {
        override fun addEvent(event: NetPerfEvent) {
            synchronized(EventsLock) {
                // The flag is read under the same lock that shutdown uses to set it. Events added
                // before shutdown reach the final flush; events added afterwards are dropped.
                if (!shutdowned) {
                    events.add(event)
                }
            }
        }
    }

    /**
     * Listeners time call phases with this uptime clock, the same one that
     * globalNavStart.uptimeMillis uses, so events can be rebased on it.
     */
    override val measureTimeProvider: () -> Long = {
        timeProvider.uptimeMillis()
    }

    /**
     * Calls that start after shutdown, or whose URL is not selected, get EventListener.NONE and
     * record nothing. The volatile flag is read here without the lock.
     */
    private val eventListenerFactory = EventListener.Factory { call ->
        if (shutdowned || !isAppropriateUrlProvider.isAppropriateUrl(call.request().url)) {
            EventListener.NONE
        } else {
            NetworkEventsListener(
                collector = collector,
                measureTimeProvider = measureTimeProvider
            )
        }
    }

    @Volatile
    private var shutdowned = false

    override fun applyToOkHttp(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.apply {
            eventListenerFactory(eventListenerFactory)
            addInterceptor(addTParamToChunkRequests)
        }

    override fun applyToOkHttp(
        builder: OkHttpClient.Builder,
        eventListeners: List<EventListener>
    ): OkHttpClient.Builder {
        // The composite builder combines the manager's own listener factory with the caller's
        // listeners.
        val eventListenerFactory = CompositeOkHttpEventListenerFactoryBuilder()
            .apply {
                addEventListenerFactory(eventListenerFactory)
                eventListeners.forEach(::addEventListener)
            }.build()
        return builder.apply {
            eventListenerFactory(eventListenerFactory)
            addInterceptor(addTParamToChunkRequests)
        }
    }

    private fun getCurrentTimestamp() = Timestamp(timeProvider.currentTimeMillis(), timeProvider.uptimeMillis())

    /**
     * Each event name is parsed as a URI, and each distinct vsid in the batch is logged once.
     * Events without a vsid are logged as an empty string.
     */
    private fun logVsids(events: List<NetPerfEvent>) {
        if (!LOG_VSIDS) {
            return
        }
        events.asSequence().map {
            Uri.parse(it.name).getQueryParameter(VSID_PARAMETER_NAME) ?: ""
        }.distinct().forEach {
            Timber.d("vsid = $it")
        }
    }

    /**
     * Fixed-rate scheduling with zero initial delay, so every schedule or reschedule sends
     * immediately and then once per interval.
     */
    private fun scheduleSendingEvent(): ScheduledFuture<*> =
        executorService.scheduleAtFixedRate(sendingCallback, 0, sendingInterval, sendingIntervalUnit)

    private fun sendCollectedEvents() {
        // The batch is copied and cleared inside the lock, and the synchronous upload runs outside
        // it, so collectors are not blocked during the network call.
        val sendingEvents = synchronized(EventsLock) {
            if (events.size == 0) {
                Timber.d("no events found")
                shutdownExecutorIfNecessary()
                // This returns from sendCollectedEvents itself, but only after checking for
                // shutdown, so an empty final flush still stops the executor.
                return
            }

            logVsids(events)

            events.toList().also {
                events.clear()
            }
        }

        val (startTimestamp, eventList) = transformEvents(sendingEvents)

        Timber.d("sending ${eventList.size} events")
        api.logEventsSync(startTimestamp, eventList)
        // After the flush triggered by shutdown, this stops the executor, which lets
        // awaitTermination return.
        shutdownExecutorIfNecessary()
    }

    private fun shutdownExecutorIfNecessary() {
        synchronized(EventsLock) {
            if (shutdowned) {
                // Already-queued tasks still run, but no new ones are accepted.
                executorService.shutdown()
            }
        }
    }

    private fun List<NetPerfEvent>.toDtoList(
        navStart: Timestamp
    ): List<PerfEventDto> = map {
        it.relativeToTimestamp(navStart.uptimeMillis).toDto()
    }

    private fun transformEvents(sendingEvents: List<NetPerfEvent>): Pair<Long, List<PerfEventDto>> {
        return Pair(
            first = globalNavStart.currentTimeMillis,
            second = sendingEvents.toDtoList(navStart = globalNavStart)
        )
    }

    override fun pause() {
        if (shutdowned) {
            return
        }
        // compareAndSet makes repeated pause calls no-ops. cancel(false) does not interrupt a send
        // already in progress, and the extra submit flushes what was collected before the pause.
        if (paused.compareAndSet(false, true)) {
            sendEventsFuture.cancel(false)
            executorService.submit(sendingCallback)
        }
    }

    override fun resume() {
        if (shutdowned) {
            return
        }
        // Only a paused manager reschedules, and the new schedule sends once immediately.
        if (paused.compareAndSet(true, false)) {
            sendEventsFuture = scheduleSendingEvent()
        }
    }

    override fun shutdown() {
        if (shutdowned) {
            return
        }
        // The flag is set and the final flush is queued under the lock together, so every event
        // accepted before the flag changes is in the list that flush drains.
        synchronized(EventsLock) {
            shutdowned = true
            sendEventsFuture.cancel(false)
            executorService.submit(sendingCallback)
        }
    }

    @Throws(InterruptedException::class)
    override fun shutdownAndWaitAllEventsSent(timeout: Long, timeoutTimeUnit: TimeUnit): Boolean {
        shutdown()
        // Returns false if the timeout passes before the final send finishes and the executor has
        // shut down.
        return executorService.awaitTermination(timeout, timeoutTimeUnit)
    }

    data class Timestamp(
        val currentTimeMillis: Long,
        val uptimeMillis: Long
    )

    /**
     * As an object, this lock is a single instance shared by every NetPerfManagerImpl in the
     * process.
     */
    object EventsLock

    private companion object {
        private const val LOG_VSIDS = true
        private const val VSID_PARAMETER_NAME = "vsid"
    }
}
