package app.debugmenu

import androidx.compose.ui.graphics.Color
import app.logs.LogType
import app.metrica.AppLogItem as AppLogEntry
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import listitems.LogItem

/**
 * The app log's rows (the component builds it as its provider 36): an entry's text, its local time
 * and type, coloured by how bad it is.
 */
class LogItemFormatter {
    fun format(entry: AppLogEntry): LogItem {
        val time = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT).format(Date(entry.timestamp))
        val color = when (entry.type) {
            LogType.ANALYTIC_ERROR, LogType.CONSOLE_ERROR -> Color.Red
            LogType.CONSOLE_WARN -> Color(0xFFFF9800)
            else -> Color.Unspecified
        }
        return LogItem(entry.log, time, entry.type.name, color)
    }
}
