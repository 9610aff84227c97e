package app.layoutmanager

/**
 * The home layout manager's repository as the custom hosts switch sees it: after the switch is
 * written, reload() makes the layout manager read its widgets again from the host now in force.
 */
interface FeatureRepository {
    suspend fun reload()
}
