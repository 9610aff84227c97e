/*
 * Checks the global logger's tag handling with a recorder that writes each call as level, tag and
 * message joined by bars.
 */
package app.logging

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PassportLogTest {
    private class Recorder(private val enabled: Boolean) : Logger2 {
        val lines = mutableListOf<String>()
        override fun isEnabled() = enabled
        override fun log(logLevel: Int, tag: String, message: String) { lines += "$logLevel|$tag|$message" }
        override fun logThrowable(logLevel: Int, tag: String, message: String, th: Throwable) { lines += "$logLevel|$tag|$message|${th.message}" }
    }

    /**
     * PassportLog.logger is shared static state, so each test puts the no-op logger back.
     */
    @After
    fun reset() {
        PassportLog.logger = NoOpLogger
    }

    @Test
    fun flagBitTwoDropsTheGivenTagAndADisabledSinkGetsNothing() {
        val recorder = Recorder(enabled = true)
        PassportLog.logger = recorder

        PassportLog.logTagged(2, "Given", 8, "kept")
        // Flag 10 has the bit of value 2 set and flag 8 does not, so only this call loses its tag
        // and gets one naming the calling class.
        PassportLog.logTagged(2, "Given", 10, "dropped")
        PassportLog.log(5, null, "failed", IllegalStateException("boom"))

        assertEquals("2|Given|kept", recorder.lines[0])
        assertTrue(recorder.lines[1].startsWith("2|PassportLogTest[") && recorder.lines[1].endsWith("|dropped"))
        assertTrue(recorder.lines[2].endsWith("|failed|boom"))

        val disabled = Recorder(enabled = false)
        PassportLog.logger = disabled
        PassportLog.log(2, "Given", 8, "ignored")
        assertTrue(disabled.lines.isEmpty())
    }
}
