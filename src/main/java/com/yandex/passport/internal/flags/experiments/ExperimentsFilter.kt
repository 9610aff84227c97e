package com.yandex.passport.internal.flags.experiments

/** Tells which experiments apply to this application. */
abstract class ExperimentsFilter : ExperimentPredicate()

/** An experiment key applies when it names [key], this application's own. */
class KeyedExperiment(private val key: ExperimentKey) : ExperimentsFilter() {
    override fun matches(experimentKey: ExperimentKey): Boolean = experimentKey.value == key.value
}
