package time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A duration of the given milliseconds (a moment stored as epoch millis, as the upgrade marks keep it). */
fun DurationFactory(millis: Long): Duration = millis.milliseconds
