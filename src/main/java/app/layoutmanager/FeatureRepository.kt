package app.layoutmanager

import app.services.visibility.ServiceModel

/**
 * The home layout manager's repository as the custom hosts switch sees it: after the switch is
 * written, reload() makes the layout manager read its widgets again from the host now in force.
 */
interface FeatureRepository {
    suspend fun reload()

    /**
     * ServiceCatalog hands it the service list again on each account change; an implementation
     * that keeps no service list has nothing to do.
     */
    suspend fun update(services: List<ServiceModel>) {}
}
