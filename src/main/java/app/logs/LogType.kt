package app.logs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of an app log entry; value is what the app_log_table type column stores.
 */
@Serializable
@SerialName("ru.yandex.team.app.shared.services.appLoggerService.AppLogType")
enum class LogType(val value: String) {
    APP_LOG("APP_LOG"),
    ANALYTIC_EVENT("ANALYTIC_EVENT"),
    ANALYTIC_ERROR("ANALYTIC_ERROR"),
    // The web pages' console messages, by their level (logs.LogEntryLevel in the web view's chrome client).
    CONSOLE_LOG("CONSOLE_LOG"),
    CONSOLE_DEBUG("CONSOLE_DEBUG"),
    CONSOLE_INFO("CONSOLE_INFO"),
    CONSOLE_WARN("CONSOLE_WARN"),
    CONSOLE_ERROR("CONSOLE_ERROR"),
}
