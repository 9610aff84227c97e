/*
 * Form item for choosing an office: a label, an integer office value, a click action, a nested
 * Switch in bookSwitch and optional info.
 */
package app.norvalio

import app.norvalio.OfficeClick as OfficeClickAction
import app.ui.compose2.TextProvider as ComposeLabel

data class Office(
    val selecOfficelabel: ComposeLabel,
    val officeValue: Int,
    val onChangeOfficeClick: OfficeClickAction,
    val bookSwitch: Switch,
    val info: InfoItem?
) : EditGapItem
