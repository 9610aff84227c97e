package app.calendarwidget

import de.D_2
import de.F_2
import de.t_2

// Kind 0 tells whether the instant lies after the given one; any other kind returns the zone's offset in seconds at the instant.
class adapter(
    val instant: t_2,
    val kind: Int
) : wc.k<Any?, Any?> {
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
                val offset = d.a.rules.getOffset(instant.a)
                F_2(offset)
                offset.totalSeconds
            }
        }
}
