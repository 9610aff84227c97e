package app.contacts

import app.experiments.ExperimentsRepository
import layout.FeatureRepository

/**
 * Groups the two repositories so they can be passed as one dependency.
 */
class ExperimentsHolder(
    val manager: FeatureRepository,
    val experimentsRepository: ExperimentsRepository,
) {
    /** The two under the names the search view model reads them by. */
    val contactsSource: FeatureRepository get() = manager
    val settings: ExperimentsRepository get() = experimentsRepository
}
