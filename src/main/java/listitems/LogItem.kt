/*
 * Log entry with optional time and a display color; it does not implement ListItem.
 */
package listitems

import androidx.compose.ui.graphics.Color

data class LogItem(val log: String, val time: String?, val type: String, val color: Color) {
    override fun toString() = "LogItemVO(log=$log, time=$time, type=$type, color=$color)"
}
