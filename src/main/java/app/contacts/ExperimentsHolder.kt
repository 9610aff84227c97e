package app.contacts

import app.experiments.ExperimentsRepository
import app.layoutmanager.FeatureRepository

/**
 * Groups the two repositories so they can be passed as one dependency.
 */
class ExperimentsHolder(
    val manager: FeatureRepository,
    val experimentsRepository: ExperimentsRepository,
)
