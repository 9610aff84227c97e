/*
 * Position title and full name, each held in En and Ru variants.
 */
package tray.domain

data class TrayPositionDomain(
    val positionEn: String,
    val positionRu: String,
    val fullNameEn: String,
    val fullNameRu: String,
)
