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
}
