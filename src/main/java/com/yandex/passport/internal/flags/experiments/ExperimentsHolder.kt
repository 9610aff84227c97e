package com.yandex.passport.internal.flags.experiments

/** The experiment values the SDK holds; the component's is [ExperimentsProvider]. */
interface ExperimentsHolder {
    operator fun get(key: String): String?

    fun getSavedExperiments(): Map<String, String>
}
