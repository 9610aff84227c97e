package com.yandex.pulse.processcpu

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
    fun aNewRunCancelsTheOneStillGoingAndOnlyItIsToldItFinished() {
        val pid = ProcessHandle.current().pid().toInt()
        val ownName = File("/proc/$pid/cmdline").readText().substringBefore('\u0000')
        val queued = mutableListOf<Runnable>()
        val monitor = ProcessCpuMonitor(
            ApplicationProvider.getApplicationContext(), object : MeasurementScheduler {}, Executor { queued += it },
            ProcessCpuMonitoringParams(mapOf("com.example.worker" to "Worker")), object : MetricsRecorder {}
        )
        assertEquals(setOf("com.example.worker"), monitor.allowedProcessNames.toSet())
        monitor.pidsByName = mapOf(ownName to pid)
        var firstFinished = 0
        var secondFinished = 0

        monitor.scheduleCallback.onStart { firstFinished++ }
        val first = monitor.measurementTask
        monitor.scheduleCallback.onStart { secondFinished++ }
        queued.forEach { it.run() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(first.cancelled.get())
        assertEquals(0, firstFinished)
        assertEquals(1, secondFinished)
        assertTrue(monitor.measurementTask.results[ownName] is ProcessSample)
        monitor.scheduleCallback.onStop()
        assertNull(monitor.measurementTask)
        assertEquals(-1L, monitor.lastSampleTime)
    }
}
