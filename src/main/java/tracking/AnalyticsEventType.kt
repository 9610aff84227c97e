package tracking

/**
 * The kind of an analytics event as AnalyticsReporter sends it: a log line, a screen view, an
 * action, or an error with its cause.
 */
sealed interface AnalyticsEventType

/** A log event (event_type "log"). */
data object AnalyticsSource : AnalyticsEventType

/** A screen event (event_type "screen"). */
data object EventCategory : AnalyticsEventType

/** An action event (event_type "action"). */
data object ActionEvent : AnalyticsEventType

/** An error event; goes to the error channel with its cause. */
class AnalyticsError(val error: Throwable?) : AnalyticsEventType
