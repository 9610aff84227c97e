/*
 * Bundles the service endpoints into one immutable value with a default for each, so a caller can
 * replace any single address through the constructor or copy() and keep the rest;
 * isInternalRequest is the address that InternalRequestChecker queries.
 */
package app.gap.network

import io.ktor.http.Url

/**
 * Equality and hashing cover all fourteen Url fields, so two configs differ if any one endpoint
 * differs.
 */
data class Urls(
    val search: Url = Url("https://search.corp.example"),
    val ixbedor: Url = Url("https://ixbedor.corp.example"),
    val staff: Url = Url("https://staff.corp.example"),
    val xiva: Url = Url("https://push.corp.example"),
    val calendar: Url = Url("https://calendar.corp.example"),
    val calendarExternal: Url = Url("https://calendar.public.example"),
    val checkToken: Url = Url("https://corp.example/api/persons/current/"),
    val intranet: Url = Url("https://corp.example"),
    val intranetTest: Url = Url("https://app.test.corp.example"),
    val khural: Url = Url("https://khural.corp.example"),
    val isInternalRequest: Url = Url("https://corp.example/is-internal-request"),
    val tray: Url = Url("https://corp.example/tray"),
    val tracker: Url = Url("https://st.corp.example"),
    val survey: Url = Url("https://forms.company.example"),
)
