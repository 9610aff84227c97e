/*
 * Builds list items for AppLogViewModel. mapFirst drops entries whose type is in the disabled set
 * and formats the rest. mapLogs makes one switch per type, which is on when the type is not
 * disabled and whose handler toggles that type.
 */
package app.debugmenu

import app.metrica.AppLogItem as AppLogEntry
import app.ui.compose2.toStringWrapper
import listitems.LogItem
import app.logs.LogType
import listitems.SwitchItem

class LogListMapper(
    private val viewModel: AppLogViewModel
) {
    fun mapFirst(disabled: Set<LogType>, logs: List<AppLogEntry>): List<LogItem> {
        val filtered = logs.filter { it.type !in disabled }
        return filtered.map { item ->
            viewModel.logItemFormatter.format(item)
        }
    }

    fun mapLogs(items: Set<LogType>, labels: List<LogType>): List<SwitchItem> {
        return labels.map { item ->
            SwitchItem(
                text = item.name.toStringWrapper(),
                enabled = item !in items,
                onSwitch = { viewModel.toggleDisabledLog(item) }
            )
        }
    }
}
