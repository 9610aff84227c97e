/*
 * Pairs a language resolver with one shared, immutable formatter that renders dates as
 * day.month.year.
 */
package app.contacts

import app.locale.LanguageResolver
import java.time.format.DateTimeFormatter

class DateFormatHolder(
    val localeProvider: LanguageResolver,
) {
    companion object {
        @JvmField
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
