package app.gap.network

import app.urls.ServiceUrl
import io.ktor.http.Url

/**
 * The hosts the services are called at, as the callers read them: baseUrl is the intranet host
 * under which gap-api, profile-api, the tray api and the dashboard stand. Every value comes from
 * [urls], so ApiConfig() is the production set and ApiConfig(Urls(intranet = ...)) points the
 * services elsewhere.
 */
data class ApiConfig(val urls: Urls = Urls()) {
    val baseUrl: String get() = urls.intranet.toString().trimEnd('/')
    val ixbedor: String get() = urls.ixbedor.toString().trimEnd('/')
    val calendarUrl: String get() = urls.calendar.toString().trimEnd('/')
    /** The intranet host: AuthLinkHandler opens its links in the app's host page. */
    val endpoint: Url get() = urls.intranet
    /** The survey service, whose first page the web view client serves with the app's config. */
    val survey: ServiceUrl get() = ServiceUrl(urls.survey.toString().trimEnd('/'))
    /** The calendar the web view opens: the intranet one, or the outside one for a fixed-uid account. */
    val defaultCalendar: ServiceUrl get() = ServiceUrl(calendarUrl)
    val fixedUidCalendar: ServiceUrl get() = ServiceUrl(urls.calendarExternal.toString().trimEnd('/'))
}
