/*
 * Tests CalculatorRegistry's total score. Key metrics are reported to the calculator the registry
 * hands out for a Named source. Once every weighted metric has arrived, or the timeout passes
 * while one is still missing, the totals go to the fake reporter. The reporter keeps each total
 * with its metric name and score. The third element is null for the plain total and holds the
 * payload for the startup-specific one.
 */
package com.yandex.pulse.mvi

import android.os.Looper
import callback.ValueSupplier
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScoreCalculationTest {

    /**
     * Each entry is the metric name, the total score, and either null (reportTotalScore) or the
     * startup payload (reportTotalScoreStartupSpecific).
     */
    private val totals = mutableListOf<Triple<String, Double, String?>>()
    private val reporter = object : MetricReporter {
        override fun reportAdditionalMetric(source: Named, metricName: String, timestamp: Long, payload1: String?, payload2: String?) = Unit
        override fun reportKeyMetric(source: Named, metricName: String, timestamp: Long, score: Double, payload1: String?, payload2: String?) = Unit
        override fun reportTotalScore(source: Named, metricName: String, totalScore: Double, scores: Map<*, *>) {
            totals += Triple(metricName, totalScore, null)
        }
        override fun reportTotalScoreStartupSpecific(source: Named, metricName: String, totalScore: Double, scores: Map<*, *>, payload: String?) {
            totals += Triple(metricName, totalScore, payload)
        }
    }

    /**
     * The same weights map feeds both weight suppliers. The required set is copied into a new
     * HashSet on each call, timeoutMs is passed through, and the other arguments are fixed for
     * every test.
     */
    private fun config(weights: Map<String, Double>, required: Set<String>, timeoutMs: Long) = ScoreConfig(
        Named { "main" }, TimeMillis(0), 0, 0,
        null, null, null, null, null, null,
        ValueSupplier { weights }, ValueSupplier { weights }, ValueSupplier { HashSet(required) },
        timeoutMs, true, false, false, reporter
    )

    @Test
    fun coldStartTotalIsTheWeightedMeanOnceEveryMetricArrived() {
        val registry = CalculatorRegistry(config(mapOf("FirstFrameDrawn" to 0.2, "FirstContentShown" to 0.3), emptySet(), 60_000))
        val task = registry.calculatorFor(Named { "main" })

        task.reportKeyMetric("FirstFrameDrawn", 1, 80.0, null, null)
        // With one of the two weighted metrics still missing, nothing is reported.
        assertEquals(emptyList<Any>(), totals)
        task.reportKeyMetric("FirstContentShown", 2, 60.0, null, null)

        // Two totals come out: the startup-specific one first, with payload "cold", then the plain
        // one.
        assertEquals(listOf("cold", null), totals.map { it.third })
        // Weighted mean: (0.2·80 + 0.3·60) / (0.2 + 0.3) = (16 + 18) / 0.5 = 68.
        assertEquals(68.0, totals[0].second, 1e-9)
        assertEquals(68.0, totals[1].second, 1e-9)
    }

    @Test
    fun requiredInteractionMetricIsWaitedForUntilTheTimeout() {
        // FirstInputDelay is required, so the total waits for it, up to the 5_000 ms timeout.
        val registry = CalculatorRegistry(
            config(mapOf("FirstFrameDrawn" to 0.5, "FirstInputDelay" to 0.5), setOf("FirstInputDelay"), 5_000)
        )
        val task = registry.calculatorFor(Named { "main" })
        task.reportKeyMetric("FirstFrameDrawn", 1, 40.0, null, null)
        assertEquals(emptyList<Any>(), totals)

        // Advancing the main looper by the full timeout runs the timed-out path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_000))

        // Only FirstFrameDrawn arrived, so the mean is 0.5·40 / 0.5 = 40; the missing metric's
        // weight is left out.
        assertEquals(40.0, totals.first().second, 1e-9)
    }

    @Test
    fun hotStartTotalIsReportedWithTheHotScore() {
        val registry = CalculatorRegistry(config(mapOf("FirstFrameDrawn" to 0.2, "FirstContentShown" to 0.3), emptySet(), 60_000))
        // The temperature is set before the calculator is taken, and its kind becomes the startup
        // total's payload.
        registry.temperature.kind = "hot"
        val task = registry.calculatorFor(Named { "main" })

        task.reportKeyMetric("FirstFrameDrawn", 1, 80.0, null, null)
        task.reportKeyMetric("FirstContentShown", 2, 60.0, null, null)

        assertEquals(listOf("hot", null), totals.map { it.third })
        assertEquals(68.0, totals[1].second, 1e-9)
    }
}
