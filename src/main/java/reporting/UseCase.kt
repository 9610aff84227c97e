package reporting

import com.yandex.passport.internal.report.Event
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportParamList
import com.yandex.passport.internal.report.ReportParameter

/**
 * Base of the SDK's reporters: each one says by its flag whether it reports, and sends an event
 * with its parameters through the event reporter.
 */
open class UseCase(private val eventReporter: EventReporter) {

    open val isEnabled: Boolean get() = true

    fun report(event: Event, vararg params: ReportParameter) {
        if (!isEnabled) return
        eventReporter.sendEvent(ReportParamList(event, params.filter { it.isEnabled }))
    }

    fun reportEvent(event: Event, vararg params: ReportParameter) = report(event, *params)

    fun reportError(event: Event, vararg params: ReportParameter) = report(event, *params)

    fun reportAll(event: Event, params: List<ReportParameter>) = report(event, *params.toTypedArray())

    fun reportWithParam(event: Event, param: ReportParameter) = report(event, param)

    fun reportWithParams(event: Event, vararg params: ReportParameter) = report(event, *params)
}
