/*
 * Describes one service: identity, icons, host, start route and optional push settings.
 */
package app.services3

data class ServiceVO(
    val key: String,
    val title: String,
    val icon: String,
    val localIcon: Int?,
    val mainHost: String,
    val startRoute: String,
    val pushSettings: ServicePushSettingsVO?,
)
