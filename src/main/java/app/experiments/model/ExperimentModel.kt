package app.experiments.model

/**
 * An experiment as the debug menu's experiments page lists it: a catalog service that a flag
 * governs (its key and title), so the repository saves the row the user tapped as it was shown.
 */
typealias ExperimentModel = app.services3.ServiceVO
