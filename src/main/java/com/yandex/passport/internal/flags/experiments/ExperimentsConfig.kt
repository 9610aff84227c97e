package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.internal.network.backend.requests.ExperimentsResult
import com.yandex.passport.internal.report.reporters.FeatureEnabledReporter
import kotlinx.serialization.json.JsonPrimitive

/** Reads the experiment values out of the backend's answer. */
internal class ExperimentsConfig(private val reporter: FeatureEnabledReporter) {

    /** Each experiment's passport values by key; a later experiment's value for a key wins. */
    fun parse(result: ExperimentsResult): Map<String, String> {
        val values = LinkedHashMap<String, String>()
        for (experiment in result.experiments) {
            for ((key, value) in experiment.passport.values) {
                values[key] = if (value is JsonPrimitive) value.content else value.toString()
            }
        }
        return values
    }
}
