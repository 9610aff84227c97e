/*
 * Service with En and Ru titles, source slug, optional link, and tasks.
 */
package tray.domain

import unnamed.TrayTaskDomain

data class TrayServiceDomain(
    val titleEn: String,
    val titleRu: String,
    val sourceSlug: String,
    val link: String?,
    val tasks: ArrayList<TrayTaskDomain>,
)
