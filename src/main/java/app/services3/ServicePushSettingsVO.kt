/*
 * Groups a service's push events under one tag, as a mutable list.
 */
package app.services3

data class ServicePushSettingsVO(
    val tag: String,
    val events: ArrayList<ServicePushSettingsEventVO>,
)
