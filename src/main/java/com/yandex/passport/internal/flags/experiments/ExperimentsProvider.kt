package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences
import com.yandex.passport.common.Clock2
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.report.reporters.EventReporterHolder

/** The experiment values last received from the backend, kept in [preferences] by key. */
class ExperimentsProvider(private val preferences: SharedPreferences) : ExperimentsHolder {

    /** The component's constructor; the values are read from [preferences] alone. */
    constructor(
        clock: Clock2,
        preferences: SharedPreferences,
        filter: ExperimentsFilter,
        reporterHolder: EventReporterHolder,
        commonReportParams: CommonReportParams,
        currentSession: SharedPreferencesHolder,
    ) : this(preferences)

    override operator fun get(key: String): String? = preferences.getString(key, null)

    override fun getSavedExperiments(): Map<String, String> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    fun save(experiments: Map<String, String>) {
        preferences.edit().clear().apply { experiments.forEach { (k, v) -> putString(k, v) } }.apply()
    }
}
