/*
 * Holds one push event of a service: its key and display title.
 */
package app.services3

data class ServicePushSettingsEventVO(
    val key: String,
    val title: String,
)
