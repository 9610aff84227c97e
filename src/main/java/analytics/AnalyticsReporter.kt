/*
 * Forwards each reported event to AppMetrica, Logger and eventSink. An AnalyticsError source goes
 * down the error path; any other source is sent as a plain event tagged with event_type.
 */
package analytics

import app.logs.LogType as LogEntryType
import app.metrica.HttpCache
import devtools.ReporterConfig
import io.appmetrica.analytics.AppMetrica
import logging.Logger
import tracking.ActionEvent
import tracking.AnalyticsError
import tracking.AnalyticsEventType
import tracking.AnalyticsSource
import tracking.EventCategory
import tracking.Platform

/**
 * Оборачивает AppMetrica SDK.
 */
class AnalyticsReporter(
    reporterConfig: ReporterConfig,
    val eventSink: HttpCache
) {

    fun reportEvent(
        event: String,
        component: String?,
        source: AnalyticsEventType?,
        message: String?,
        platforms: Set<Platform>?,
        vararg params: Pair<String, Any?>
    ) {
        // Null params are dropped here, but "component" is set afterwards, so it is stored even
        // when null and replaces any param of that name.
        val eventMap = mapOf(*params)
            .filterValues { it != null }.toMutableMap()
        eventMap["component"] = component
        if (source is AnalyticsError) {
            AppMetrica.reportError(event, source.error?.message, source.error)
            Logger.error(event, source.error)
            eventSink.saveLog(
                "$event\n${eventMap.entries.joinToString(
                    separator = "\n",
                    prefix = "",
                    postfix = ""
                ) { it.toString() }}",
                LogEntryType.ANALYTIC_ERROR
            )
        } else {
            // Chosen by the source's type, e.g. ActionEvent gives "action"; null or any other type
            // gives an empty string.
            eventMap["event_type"] = when (source) {
                is AnalyticsSource -> "log"
                is EventCategory -> "screen"
                is ActionEvent -> "action"
                else -> ""
            }
            // Only this branch reaches AppMetrica.reportEvent; the error path never does.
            AppMetrica.reportEvent(event, eventMap)

            val content = eventMap.entries.joinToString(
                prefix = "{",
                postfix = "}",
                separator = ", ",
            ) { it.toString() }
            Logger.debug("$event: $content")
            // Saved text is the event name, then one key=value per line, e.g.
            // "login\ncomponent=auth\nevent_type=action".
            eventSink.saveLog(
                "$event\n${eventMap.entries.joinToString(
                    separator = "\n",
                    prefix = "",
                    postfix = ""
                ) { it.toString() }}",
                LogEntryType.ANALYTIC_EVENT
            )
        }
    }
}
