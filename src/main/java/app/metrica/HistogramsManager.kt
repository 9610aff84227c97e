package app.metrica

import android.os.SystemClock
import io.appmetrica.analytics.AppMetrica
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named stretches of the app (app start, a service page loading, a search) and reports each
 * duration to analytics when it ends. A name that was never started, or was cancelled, reports
 * nothing.
 */
class HistogramsManager {
    private val started = ConcurrentHashMap<String, Long>()

    fun startHistogram(name: String) {
        started[name] = SystemClock.elapsedRealtime()
    }

    fun trackHistogram(name: String) {
        val start = started.remove(name) ?: return
        AppMetrica.reportEvent(name, mapOf("duration_ms" to SystemClock.elapsedRealtime() - start))
    }

    fun startTimer(key: String) = startHistogram(key)

    fun stopTimer(key: String) = trackHistogram(key)

    fun cancel(name: String) {
        started.remove(name)
    }
}
