package app.metrica

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

/**
 * Times named intervals for the analytics reports: startTimer marks the start, stopTimer (also
 * read as getInterval) gives the milliseconds since then and forgets the mark; an unknown tag gives
 * 0. Starting a tag again replaces its running mark.
 */
class CountryRepository {
    private val starts = ConcurrentHashMap<String, Long>()

    fun startTimer(tag: String) {
        starts[tag] = SystemClock.elapsedRealtime()
    }

    fun stopTimer(tag: String): Long {
        val start = starts.remove(tag) ?: return 0L
        return SystemClock.elapsedRealtime() - start
    }

    fun getInterval(tag: String): Long = stopTimer(tag)
}
