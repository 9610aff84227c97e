package app.tray.mapper

import app.quarirel.QuariRelStorage
import app.text.MonthNames
import kotlinx.datetime.Clock

/**
 * What the tray view model builds its rows with: the language of the shown texts (English when
 * [localeProvider] says so), the clock for ages and deadlines, month names and the approvers'
 * avatars.
 */
class TrayStateMapper(
    val localeProvider: QuariRelStorage,
    val clock: Clock,
    val monthNames: MonthNames,
    val approverMapper: ApproverMapper,
)
