/*
 * Keeps one live notification websocket open and turns its messages into listener callbacks:
 * viewer counts, stream status changes, and errors. A single object acts as connector, connection
 * and socket listener, so all sockets it opens report to the same callbacks. connect stores
 * credentials and opens a socket. Each ping re-arms a timeout that closes the socket if no ping
 * follows. Closes and failures schedule a reconnect through the backoff on one daemon thread, and
 * listeners get onError while retries remain or onFatalError once they run out. Shared state ties
 * this together: the current socket, the requested-disconnect flag and the ping flag.
 */
package ru.yandex.video.player.ugc_live.xiva

import com.google.gson.JsonParseException
import logging.Logging
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.data.exception.ManifestLoadingException
import ru.yandex.video.ott.data.dto.VhDto
import ru.yandex.video.ott.data.repository.impl.VhManifestRepository
import ru.yandex.video.player.ugc_live.UgcLiveException
import ru.yandex.video.player.ugc_live.UgcLiveException.XivaException
import ru.yandex.video.player.ugc_live.backoff.ExponentialBackoff
import ru.yandex.video.util.scheduleSafely

/**
 * baseUrl is where the notification service stands; a setting points it at another host (tests
 * and the local stand-in use a loopback address).
 */
class XivaConnectorImpl(
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String = "wss://push.example",
) : WebSocketListener(), XivaConnector, XivaConnection {

    /**
     * One backoff serves every reconnect and only connect() resets it, since onOpen does not; the
     * retry budget therefore counts every failure since the last connect call.
     */
    private val backoff: ExponentialBackoff = ExponentialBackoff(
        100,
        10000,
        10.5f,
        0.1f,
        3
    )
    private val jsonConverter = JsonConverterImpl()
    /**
     * A single thread runs both reconnect and ping-timeout tasks, so these never overlap each
     * other; socket callbacks still arrive on OkHttp's own threads.
     */
    private val scheduledExecutorService: ScheduledExecutorService = run {
        val threadFactory = Executors.defaultThreadFactory()
        // The thread ends once idle, as nothing shuts the scheduler down.
        ScheduledThreadPoolExecutor(1) { runnable -> createXivaThread(threadFactory, runnable) }
            .apply { setKeepAliveTime(1, TimeUnit.SECONDS); allowCoreThreadTimeOut(true) }
    }
    /**
     * Copy-on-write set: each notification iterates a snapshot, so a listener may add or remove
     * listeners while being notified, and adding the same one twice has no effect.
     */
    private var xivaListeners: CopyOnWriteArraySet<XivaListener> = CopyOnWriteArraySet()
    private var credentials: ConnectionCredentials? = null
    var reconnectFuture: ScheduledFuture<*>? = null
    var pingFuture: ScheduledFuture<*>? = null
    /**
     * Set by disconnect and cleared once the replacement socket is requested; onClosing uses it to
     * tell a close we asked for from one the server sent.
     */
    private var askedToDisconnect: Boolean = false
    /**
     * True once a ping arrives on the current socket; it is reported inside OtherClosedError and
     * cleared on reconnect and on ping timeout.
     */
    private var isPingReceived: Boolean = false
    /**
     * Current socket; callbacks from any other socket are ignored by identity comparison.
     */
    private var ws: WebSocket? = null

    private fun connectInternal() {
        Logging.logger.debug("connectInternal, credentials=$credentials thread=${Thread.currentThread()}")
        // Closes the previous socket and cancels timers first; ws and askedToDisconnect change
        // only afterwards, so the old socket's late close events fail the identity check instead
        // of triggering a retry.
        disconnect()
        val requestBuilder = Request.Builder()
        // connect must have stored credentials before this runs, including from a scheduled
        // reconnect.
        val credentials = credentials!!
        requestBuilder.url(getWebSocketUrl(credentials))
        val webSocket = okHttpClient.newWebSocket(requestBuilder.build(), this)
        ws = webSocket
        askedToDisconnect = false
        isPingReceived = false
    }

    private fun getWebSocketUrl(credentials: ConnectionCredentials): String {
        // The subscription id appears in both the streams and viewers parts; vsid fills session
        // and userId fills user.
        return "$baseUrl/v2/subscribe/websocket?service=vhnotify%3Astreams*${credentials.subscriptionId}%2Bviewers*${credentials.subscriptionId}&client=android_video_player&session=${credentials.vsid}&user=${credentials.userId}"
    }

    private fun retryConnectionIfPossible(): Boolean {
        // Returns false once the backoff refuses; otherwise it replaces any pending reconnect with
        // one run after delayMs on the scheduler thread. Callers use the result to choose onError
        // or onFatalError.
        return if (backoff.shouldRetry()) {
            reconnectFuture?.cancel(false)
            val delay = backoff.delayMs
            Logging.logger.debug("reconnection delay = $delay")
            reconnectFuture = scheduleSafely(scheduledExecutorService, { reconnect(this) }, delay, TimeUnit.MILLISECONDS)
            true
        } else {
            false
        }
    }

    private fun toXivaException(throwable: Throwable): XivaException {
        // XivaException passes through unchanged; IO, Gson parse and manifest-loading failures map
        // to connection, JSON and wrong-response errors; anything else becomes UnknownError.
        return when (throwable) {
            is XivaException -> {
                throwable
            }
            is IOException -> {
                XivaException.ConnectionError(throwable)
            }
            is JsonParseException -> {
                XivaException.JsonParseException(throwable)
            }
            is ManifestLoadingException -> {
                XivaException.WrongResponseError(throwable)
            }
            else -> {
                XivaException.UnknownError(throwable)
            }
        }
    }

    override fun addListener(xivaListener: XivaListener) {
        Logging.logger.debug("addListener xivaListener=$xivaListener")
        xivaListeners.add(xivaListener)
    }

    override fun removeListener(xivaListener: XivaListener) {
        Logging.logger.debug("removeListener xivaListener=$xivaListener")
        xivaListeners.remove(xivaListener)
    }

    override fun connect(credentials: ConnectionCredentials): XivaConnection {
        Logging.logger.debug("connect, credentials=$credentials thread=${Thread.currentThread()}")
        // Each call restarts the retry budget and replaces the credentials; it returns this, since
        // the connector is also the connection.
        backoff.reset()
        this.credentials = credentials
        connectInternal()
        return this
    }

    override fun disconnect() {
        // cancel(false) does not interrupt a running task, so a reconnect task calling this
        // through connectInternal only cancels its own finished-to-be future.
        reconnectFuture?.cancel(false)
        pingFuture?.cancel(false)
        askedToDisconnect = true
        val closed = ws?.close(1000, null)
        Logging.logger.debug("disconnect, closed=$closed")
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logging.logger.debug("onOpen, webSocket=$webSocket  response=$response thread=${Thread.currentThread()}")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        Logging.logger.debug("onMessage, webSocket=$webSocket  text=$text")
        val xivaMessage = jsonConverter.from(text, XivaMessage::class.java)
        // Null means the text mapped to no message; it is dropped and the socket stays open.
        if (xivaMessage == null) {
            Logging.logger.debug("unsupported Xiva message")
            return
        }
        when (xivaMessage.operation) {
            XivaOperation.Viewers -> {
                Logging.logger.debug("Viewers received=${xivaMessage.message}")
                // The nested message string is parsed a second time; a missing count notifies no
                // listener.
                val viewers = jsonConverter.from(xivaMessage.message, Viewers::class.java)
                Logging.logger.debug("Viewers count is ${viewers?.viewersCount}")
                viewers?.viewersCount?.toLong()?.let { viewersCount ->
                    xivaListeners.forEach {
                        it.onViewersCountReceived(viewersCount)
                    }
                }
            }
            XivaOperation.Streams -> {
                Logging.logger.debug("Streams received=${xivaMessage.message}")
                val vhResponse = jsonConverter.from(xivaMessage.message, VhDto.VhResponse::class.java)!!
                // offline, preparing and ready only log; finished and onair hand video data to
                // listeners; cancelled calls onCancelled; null is fatal; any other value is a
                // non-fatal error. No branch closes the socket or schedules a retry.
                when (val ugcLiveStatus = vhResponse.content.isUgcLiveStatus()) {
                    "offline" -> {
                        Logging.logger.debug("UgcLiveVideoData.UgcLiveStatus.OFFLINE. Lets continue waiting")
                    }
                    "preparing" -> {
                        Logging.logger.debug("UgcLiveVideoData.UgcLiveStatus.PREPARING. Lets continue waiting")
                    }
                    "finished" -> {
                        xivaListeners.forEach {
                            // The conversion runs once per listener.
                            it.onReady(VhManifestRepository.responseToVideoData(vhResponse), XivaOutputUgcLiveStatus.Finished)
                        }
                    }
                    "onair" -> {
                        xivaListeners.forEach {
                            it.onReady(VhManifestRepository.responseToVideoData(vhResponse), XivaOutputUgcLiveStatus.OnAir)
                        }
                    }
                    "ready" -> {
                        Logging.logger.debug("UgcLiveVideoData.UgcLiveStatus.READY. Lets continue waiting")
                    }
                    "cancelled" -> {
                        xivaListeners.forEach {
                            it.onCancelled()
                        }
                    }
                    null -> {
                        xivaListeners.forEach {
                            it.onFatalError(toXivaException(UgcLiveException.UgcLiveStatusIsNull("XIVA received null UgcLive status")))
                        }
                    }
                    else -> {
                        xivaListeners.forEach {
                            it.onError(
                                toXivaException(UgcLiveException.UnknownUgcLiveStatus("Unknown UgcLiveStatus $ugcLiveStatus in xiva"))
                            )
                        }
                    }
                }

            }
            XivaOperation.Ping -> {
                Logging.logger.debug("Ping received pingInterval=${xivaMessage.pingInterval}")
                // Example: pingInterval 30 schedules the timeout 32 seconds later, and each
                // further ping cancels and replaces it.
                isPingReceived = true
                pingFuture?.cancel(false)
                val pingInterval = xivaMessage.pingInterval
                // Reconnect if the next ping does not arrive within the interval plus a small margin
                pingFuture = scheduleSafely(scheduledExecutorService, { onPingTimeout(this) }, pingInterval + 2, TimeUnit.SECONDS)
            }
            else -> {
                Logging.logger.debug("unsupported Xiva operation")
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logging.logger.debug("onClosing, webSocket=$webSocket  code=$code  reason=$reason  thread=${Thread.currentThread()}")
        // A normal close we requested, or a close of a socket that is no longer current, is silent;
        // any other code, including 1000 after a ping timeout, goes through retry.
        if ((code == 1000 && askedToDisconnect) || webSocket !== ws) {
            return
        }
        // Codes 4400, 4401 and 4500 map to request, auth and internal errors; any other code is
        // wrapped together with whether a ping had arrived.
        val xivaException = when (code) {
            4400 -> XivaException.RequestError(code, reason)
            4401 -> XivaException.AuthError(code, reason)
            4500 -> XivaException.InternalError(code, reason)
            else -> XivaException.OtherClosedError(code, reason, isPingReceived)
        }
        // The reconnect is scheduled before listeners hear of the close, and whether it could be
        // scheduled decides between onFatalError and onError.
        if (!retryConnectionIfPossible()) {
            xivaListeners.forEach {
                it.onFatalError(xivaException)
            }
        } else {
            xivaListeners.forEach {
                it.onError(xivaException)
            }
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logging.logger.debug("onClosed, webSocket=$webSocket  code=$code  reason=$reason  thread=${Thread.currentThread()}")

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logging.logger.error("onFailure, webSocket=$webSocket  response=$response  t=$t  thread=${Thread.currentThread()}")
        // A socket that is no longer current fails silently, as it closes silently.
        if (webSocket !== ws) return
        // A JSON parse failure is fatal at once and, by short-circuit, consumes no retry; any
        // other failure retries while the backoff allows.
        if (t is JsonParseException || !retryConnectionIfPossible()) {
            xivaListeners.forEach {
                it.onFatalError(toXivaException(t))
            }
        } else {
            xivaListeners.forEach {
                it.onError(toXivaException(t))
            }
        }
    }

    private companion object {
        @JvmStatic
        fun reconnect(xivaConnector: XivaConnectorImpl) {
            // Runs on the scheduler thread and reuses the stored credentials without resetting the
            // backoff.
            xivaConnector.connectInternal()
        }

        @JvmStatic
        fun onPingTimeout(xivaConnector: XivaConnectorImpl) {
            Logging.logger.debug("to long without ping. Try to reconnect")
            // The flag is cleared before closing, so an OtherClosedError raised for this close
            // reports no ping received.
            xivaConnector.isPingReceived = false
            xivaConnector.ws?.close(1000, null)
        }

        @JvmStatic
        fun createXivaThread(factory: ThreadFactory, runnable: Runnable): Thread {
            // A daemon thread, so the scheduler never keeps the process alive on its own.
            return factory.newThread(runnable).apply {
                name = "YP:XivaConnector"
                isDaemon = true
            }
        }
    }

}
