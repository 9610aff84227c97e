package app.norvalio

import app.home.OfficeClickAction
import app.ui.compose2.ComposeLabel

/**
 * Office picker row; bookSwitch is a full Switch item, and info may be null.
 */
data class Office(
    val selecOfficelabel: ComposeLabel,
    val officeValue: Int,
    val onChangeOfficeClick: OfficeClickAction,
    val bookSwitch: Switch,
    val info: InfoItem?
) : EditGapItem
