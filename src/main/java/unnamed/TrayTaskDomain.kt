/*
 * Immutable task record with Russian and English texts, optional deadline, creation time, link,
 * tracker and approval, plus action types.
 */
package unnamed

import kotlinx.datetime.Instant
import tray.domain.TrayApproval

data class TrayTaskDomain(
    val id: String,
    val isNew: Boolean,
    val deadline: Instant?,
    val createdAt: Instant?,
    val titleRu: String,
    val descriptionRu: String,
    val ctaTypes: List<TrayTaskAction>,
    val link: String?,
    val titleEn: String,
    val descriptionEn: String,
    val sourceSlug: String,
    val tracker: String?,
    val approval: TrayApproval?,
)
