/*
 * Pairs a handler string with a passport experiment body; ExperimentSerializer encodes it.
 */
package com.yandex.passport.internal.network.backend.requests

import kotlinx.serialization.Serializable

@Serializable(with = ExperimentSerializer::class)
data class Experiment(val handler: String, val passport: PassportExperimentsBody)
