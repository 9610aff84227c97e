package app.logs

object LogTypeCompanion {

    // Unknown types fall back to APP_LOG
    fun fromType(type: String): LogType =

        LogType.entries.find { it.value == type } ?: LogType.APP_LOG

}
