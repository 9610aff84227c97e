package app.log

import app.logs.LogTypeCompanion
import app.metrica.AppLogItem

/** Turns app log rows into the debug menu's log items; HttpCache holds one. */
class AppLogEntityConverter {
    /** A row's stored type name back to its LogType (an unknown one reads as APP_LOG). */
    fun toItem(entity: AppLogEntity): AppLogItem =
        AppLogItem(entity.log, LogTypeCompanion.fromType(entity.type), entity.timestamp)
}
