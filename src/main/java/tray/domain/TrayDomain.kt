/*
 * Widget with names in two languages, a new flag, and its services.
 */
package tray.domain

data class TrayDomain(
    val widgetNameRu: String,
    val widgetNameEn: String,
    val isNew: Boolean,
    val services: ArrayList<TrayServiceDomain>,
)
