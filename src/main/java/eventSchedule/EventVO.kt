/*
 * Bundles one schedule entry's display values and click action; conferenceRoom may be null.
 */
package eventSchedule

import app.preferences.ActionRunner
import app.ui.compose2.AccountParams

data class EventVO(
    val isCurrent: Boolean,
    val timeFrom: AccountParams,
    val timeTo: AccountParams,
    val name: AccountParams,
    val conferenceRoom: AccountParams?,
    val onClick: ActionRunner
)
