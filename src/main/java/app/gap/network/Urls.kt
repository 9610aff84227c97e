package app.gap.network

import Qb.P_2
import p3.A_2

/**
 * Every endpoint has a default, so Urls() needs no arguments, and the data-class copy can override
 * a single entry.
 */
data class Urls(
    val search: P_2 = A_2.h("https://search.corp.example"),
    val ixbedor: P_2 = A_2.h("https://ixbedor.corp.example"),
    val staff: P_2 = A_2.h("https://staff.corp.example"),
    val xiva: P_2 = A_2.h("https://push.corp.example"),
    val calendar: P_2 = A_2.h("https://calendar.corp.example"),
    val calendarExternal: P_2 = A_2.h("https://calendar.public.example"),
    val checkToken: P_2 = A_2.h("https://corp.example/api/persons/current/"),
    val intranet: P_2 = A_2.h("https://corp.example"),
    val intranetTest: P_2 = A_2.h("https://app.test.corp.example"),
    val khural: P_2 = A_2.h("https://khural.corp.example"),
    val isInternalRequest: P_2 = A_2.h("https://corp.example/is-internal-request"),
    val tray: P_2 = A_2.h("https://corp.example/tray"),
    val tracker: P_2 = A_2.h("https://st.corp.example"),
)
