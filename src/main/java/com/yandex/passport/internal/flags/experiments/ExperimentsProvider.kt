package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences

/** The experiment values last received from the backend, kept in [preferences] by key. */
class ExperimentsProvider(private val preferences: SharedPreferences) : ExperimentsHolder {

    override operator fun get(key: String): String? = preferences.getString(key, null)

    override fun getSavedExperiments(): Map<String, String> =
        preferences.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    fun save(experiments: Map<String, String>) {
        preferences.edit().clear().apply { experiments.forEach { (k, v) -> putString(k, v) } }.apply()
    }
}
