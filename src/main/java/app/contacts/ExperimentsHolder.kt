package app.contacts

import experiments.ExperimentsRepository
import features.FeatureRepository

/**
 * Groups the two repositories so they can be passed as one dependency.
 */
class ExperimentsHolder(
    val manager: FeatureRepository,
    val experimentsRepository: ExperimentsRepository,
)
