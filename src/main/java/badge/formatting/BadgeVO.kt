/*
 * Immutable badge data whose office map and click action may be null.
 */
package badge.formatting

import app.preferences.ActionRunner
import text.LimitText
import text.TitleText

data class BadgeVO(
    val title: TitleText,
    val limit: LimitText,
    val officeMap: OfficeMap?,
    val onClick: ActionRunner?,
)
