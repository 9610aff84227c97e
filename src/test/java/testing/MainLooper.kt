package testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run (each pass runs what is due, or advances the clock by [step]) until [done]
 * holds or [timeoutMillis] pass: work on other threads posts back to the main thread, which a
 * blocked test thread would never serve. The caller asserts what it waited for.
 */
fun idleMainUntil(timeoutMillis: Long = 10_000, step: Duration? = null, done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < deadline) {
        if (step == null) looper.idle() else looper.idleFor(step)
        Thread.sleep(20)
    }
}
