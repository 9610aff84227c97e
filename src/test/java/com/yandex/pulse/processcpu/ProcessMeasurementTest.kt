/*
 * Runs MeasurementTask.collect directly against /proc for the test JVM's own pid. The task is
 * given a name-to-pid map and an empty set of allowed names. It checks that a matching name yields
 * a sample, and that a name that no longer matches the pid's command line is moved back to the
 * allowed names.
 */
package com.yandex.pulse.processcpu

import androidx.collection.ArraySet
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scheduling.ScheduledRun

@RunWith(RobolectricTestRunner::class)
class ProcessMeasurementTest {

    private val pid = ProcessHandle.current().pid().toInt()
    private val ownName = File("/proc/$pid/cmdline").readText().substringBefore('\u0000')
    /**
     * The given name is mapped to the current pid, with a no-op listener and ScheduledRun.
     */
    private fun task(name: String) = MeasurementTask(
        ApplicationProvider.getApplicationContext(), object : ProcessCpuListener {}, ArraySet<String>(),
        mapOf(name to pid), ScheduledRun {}
    )

    @Test
    fun readsCpuTimeAndMemoryOfAKnownProcessFromProc() {
        val task = task(ownName)
        task.collect()

        val sample = task.results[ownName] as ProcessSample
        assertTrue(sample.cpuTime > 0)
        assertTrue(sample.processor >= 0)
        assertTrue(sample.memoryBytes > 0)
        // ProcessCountMetrics is shared state, so the test only requires that at least this
        // process was counted.
        assertTrue(ProcessCountMetrics.applicationProcessCount.totalCount >= 1)
    }

    @Test
    fun aPidWhoseCommandLineChangedGoesBackToTheAllowedNames() {
        // The pid's command line does not match this name, so the pair is dropped, nothing is
        // sampled, and the name waits in allowedNames to be looked up again.
        val task = task("com.example.gone")
        task.collect()

        assertTrue(task.results.isEmpty())
        assertTrue(task.pidsByName.isEmpty())
        assertEquals(setOf("com.example.gone"), task.allowedNames.toSet())
    }
}
