package app.calendarwidget

import kotlinx.datetime.TimeZone as D_2
import kotlinx.datetime.UtcOffset as F_2
import kotlinx.datetime.Instant as t_2
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId

// Kind 0 tells whether the instant lies after the given one; any other kind returns the zone's offset in seconds at the instant.
class InstantMapper(
    val instant: t_2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                // Kind 0 expects an instant argument; a value of another type fails the cast with
                // ClassCastException.
                val t = value as t_2
                instant > t
            }
            else -> {
                val d = value as D_2
                // The offset comes from the zone rules at this instant, so it follows
                // daylight-saving shifts.
                val offset = d.toJavaZoneId().rules.getOffset(instant.toJavaInstant())
                F_2(offset)
                offset.totalSeconds
            }
        }
}
