package testing

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Lets the main looper run (each pass runs what is due, or advances the clock by [step]) until [done]
 * holds or [timeoutMillis] pass: work on other threads posts back to the main thread, which a
 * blocked test thread would never serve. Returns whether [done] held; the caller asserts what it
 * waited for.
 */
fun idleMainUntil(timeoutMillis: Long = 30_000, step: Duration? = null, done: () -> Boolean): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (true) {
        if (done()) return true
        if (System.currentTimeMillis() >= deadline) return false
        if (step == null) looper.idle() else looper.idleFor(step)
        Thread.sleep(20)
    }
}

/**
 * The @After of a test that changes Compose state (a state list, a screen): runs what the main thread
 * has queued, its frames too. Compose's main-thread dispatcher, one per sandbox and so shared by the
 * tests of a JVM, posts its work once and posts again only after that ran; the looper's reset
 * between tests drops what is left, and Compose's effects then never run in that JVM's later tests.
 */
fun idleMainAfterTest() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
