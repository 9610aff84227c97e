/*
 * Drives ProcessCpuMonitor's schedule callback by hand. The executor only queues runnables, and
 * runQueued runs them, then drains the main looper so posted callbacks also run. The process list
 * is faked to hold only the test JVM, so measurement reads real /proc data for the current pid.
 * The test checks that a second onStart cancels the task still going and keeps the pid it found
 * for the next run. It also checks that onStop drops the task and resets the sample time.
 */
package com.yandex.pulse.processcpu

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.pulse.MetricsRecorder
import com.yandex.pulse.ProcessCpuMonitoringParams
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheduling.MeasurementScheduler

@RunWith(RobolectricTestRunner::class)
class ProcessCpuMonitorTest {

    @Test
    fun aNewRunCancelsTheOneStillGoingAndTheNextRunMeasuresThePidsFoundBefore() {
        val pid = ProcessHandle.current().pid().toInt()
        // The process name is the first NUL-separated argument of the command line, matching what
        // the monitor reads back for the pid.
        val ownName = File("/proc/$pid/cmdline").readText().substringBefore('\u0000')
        val context = ApplicationProvider.getApplicationContext<Context>()
        val processes = shadowOf(context.getSystemService(ActivityManager::class.java))
        processes.setProcesses(listOf(ActivityManager.RunningAppProcessInfo(ownName, pid, null)))
        val queued = mutableListOf<Runnable>()
        // The scheduler and recorder are empty implementations, and params allow only this
        // process's name.
        val monitor = ProcessCpuMonitor(
            context, object : MeasurementScheduler {}, Executor { queued += it },
            ProcessCpuMonitoringParams(mapOf(ownName to "Own")), object : MetricsRecorder {}
        )
        fun runQueued() {
            queued.forEach { it.run() }
            queued.clear()
            shadowOf(Looper.getMainLooper()).idle()
        }
        var firstFinished = 0
        var secondFinished = 0

        // The first task is taken right after its onStart, before the second onStart replaces it.
        monitor.scheduleCallback.onStart { firstFinished++ }
        val first = monitor.measurementTask
        monitor.scheduleCallback.onStart { secondFinished++ }
        runQueued()

        // The first task was cancelled before it ran, so its finish callback never fired; the
        // second's fired once.
        assertTrue(first.cancelled.get())
        assertEquals(0, firstFinished)
        assertEquals(1, secondFinished)
        // After the run the pid is kept by name, and the name is removed from the names still to
        // be looked up.
        assertEquals(mapOf(ownName to pid), monitor.pidsByName.toMap())
        assertTrue(monitor.allowedProcessNames.isEmpty())

        // The next run reads the pid found before, though the process list no longer names it.
        processes.setProcesses(emptyList())
        // This run finds no processes in the list, so any sample can only come from the remembered
        // pid.
        monitor.scheduleCallback.onStart { secondFinished++ }
        runQueued()
        assertEquals(2, secondFinished)
        assertTrue(monitor.lastSamples[ownName] is ProcessSample)

        // onStop clears the task and sets lastSampleTime back to -1.
        monitor.scheduleCallback.onStop()
        assertNull(monitor.measurementTask)
        assertEquals(-1L, monitor.lastSampleTime)
    }
}
