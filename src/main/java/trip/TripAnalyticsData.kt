package trip

import app.analytics.ClickType
import app.analytics.StatusKind
import app.analytics.TripAnalyticsKind

/** What a tap on a trip card reports: the trip, its first day, its length, its stage, its route and the part tapped. */
data class TripAnalyticsData(
    val tripId: Int,
    val dateStr: String,
    val durationDays: Int,
    val kind: TripAnalyticsKind,
    val route: StatusKind,
    val clickType: ClickType,
)
