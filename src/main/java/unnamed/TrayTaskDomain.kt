package unnamed

import link.TrayLinkTarget
import tray.domain.TrayApproval

/**
 * Task data with Russian and English text held side by side; deadline, creation time, link,
 * tracker and approval may be absent.
 */
data class TrayTaskDomain(
    val id: String,
    val isNew: Boolean,
    val deadline: TrayLinkTarget?,
    val createdAt: TrayLinkTarget?,
    val titleRu: String,
    val descriptionRu: String,
    val ctaTypes: ArrayList<String>,
    val link: String?,
    val titleEn: String,
    val descriptionEn: String,
    val sourceSlug: String,
    val tracker: String?,
    val approval: TrayApproval?,
)
