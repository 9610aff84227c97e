package app.links

import app.time.DateTime
import app.ui.compose2.SharedStringResourceWithArgs
import app.ui.compose2.TextProvider
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime
import resources.StringResourceRef

/** What the trip cards build their times and texts with. */
object TripTexts {
    /** The moment a local [dateTime] names in [zone]. */
    fun toTimestamp(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone)

    fun toTimestamp(dateTime: DateTime, zone: TimeZone): Instant = dateTime.value.toKotlinLocalDateTime().toInstant(zone)

    /** The date and time of day of [time] in [zone]. */
    fun toDateTime(time: Instant, zone: TimeZone): DateTime = DateTime(time.toLocalDateTime(zone).toJavaLocalDateTime())

    /** The string [resource] with its placeholders filled by [args]. */
    fun format(resource: StringResourceRef, vararg args: Any): TextProvider = SharedStringResourceWithArgs(resource, arrayOf(*args))

    /** [text] with zeros in front up to [length] characters ("7" to "07"). */
    fun pad(length: Int, text: String): String = text.padStart(length, '0')
}
