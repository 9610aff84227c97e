/*
 * Turns a trip and a moment into analytics data and formats trip times and links as text.
 * buildCard derives the trip status and current leg, maps them to an analytics kind, rates the
 * route by counting distinct city names and adds the trip length in days. The status and leg
 * lookups compare step times with the given moment, reading them in UTC or the system zone.
 * formatDateTime and formatTime render a date-time, adding day and month when the hour is before
 * 8.
 */
package app.links

import app.analytics.ClickType
import app.analytics.StatusKind
import app.analytics.TripAnalyticsKind
import app.dates.DateArithmetic
import android.content.res.Resources as HomeRepository
import resources.StringResourceRef
import app.text.MonthNames
import kotlinx.datetime.Clock as ClockSource
import app.time.DateTime
import app.time.DayPeriod
import app.time.SystemZone
import kotlinx.datetime.Instant as Timestamp
import app.time.Zone
import trip.TripAnalyticsData
import trip.TripStatus
import trip.model.TripCity as City
import trip.model.Flight
import trip.model.Hotel
import trip.model.Train
import trip.model.TripDomain as Trip
import trip.model.TripEvent
import app.links.TripTexts as TextFormatting
import app.links.TripTexts as AppHelpers
import app.ui.compose2.TextProvider as UiText
import app.links.TripTexts as StringUtils
import kotlin.time.DurationUnit
import kotlinx.datetime.toJavaLocalDate

class TripCardBuilder(
    val resources: HomeRepository,
    val clock: ClockSource,
    val monthNames: MonthNames
) {

    fun buildCard(
        trip: Trip,
        time: Timestamp,
        clickType: ClickType
    ): TripAnalyticsData {
        val status = computeStatus(trip, time)
        val leg = findCurrentLeg(trip, time)

        // Checks run in order, so the status outranks the current leg, and a hotel stay outranks
        // being the last step.
        val kind: TripAnalyticsKind =
            if (status == TripStatus.IS_STARTING_SOON) {
                TripAnalyticsKind.CREATED
            } else if (status == TripStatus.RATE) {
                TripAnalyticsKind.FEEDBACK
            } else if (leg is Hotel) {
                TripAnalyticsKind.DESTINATION
            } else if (trip.steps.last() == leg) {
                TripAnalyticsKind.ARRIVAL
            } else if (leg is Flight || leg is Train) {
                TripAnalyticsKind.DEPARTURE
            } else {
                TripAnalyticsKind.FINISH
            }
        // Cities are grouped by nameRu, so repeated visits to one city count once; more than two
        // distinct names make the route COMPLICATED.
        val grouped = buildMap<String, MutableList<City>> {
            for (element in trip.cities) {
                computeIfAbsent(element.nameRu) { ArrayList() }.add(element)
            }
        }
        val city = if (grouped.size > 2) {
            StatusKind.COMPLICATED
        } else {
            StatusKind.SIMPLE
        }
        return TripAnalyticsData(
            trip.tripID,
            trip.from.toString(),
            java.time.temporal.ChronoUnit.DAYS.between(trip.from.toJavaLocalDate(), trip.to.toJavaLocalDate())
                .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt(),
            kind,
            city,
            clickType
        )
    }

    // Before 08:00 the day and month are shown along with the time.
    fun formatDateTime(
        timeFormat: StringResourceRef,
        dateTimeFormat: StringResourceRef,
        dateTime: DateTime
    ): UiText {
        return if (dateTime.value.hour < 8) {
            val value = dateTime.value
            TextFormatting.format(
                dateTimeFormat,
                value.dayOfMonth,
                monthNames.monthName(value.monthValue - 1),
                formatTime(dateTime)
            )
        } else {
            TextFormatting.format(
                timeFormat,
                formatTime(dateTime)
            )
        }
    }

    fun formatTime(day: DateTime): String {
        // Hour and minute each pass through pad with width 2 and are joined with a colon.
        return "${
            StringUtils.pad(2, day.value.hour.toString())
        }:${StringUtils.pad(2, day.value.minute.toString())}"
    }

    fun buildPersonUrl(tripId: Int, personId: Int): String {
        return "https://travel.example/trips/$tripId/person/$personId/"
    }

    // A flight or train leaving within the next five hours, otherwise a hotel stay covering the given moment.
    fun findCurrentLeg(
        trip: Trip,
        time: Timestamp
    ): TripEvent? {
        // Hours until the start are truncated toward zero, so a train leaving in 5h59m counts as
        // 5, and one that left 30 minutes ago counts as 0 and still matches.
        val flight1 = trip.steps.find { step ->
            val hours = AppHelpers.toTimestamp(step.startAtUTC, Zone.utc)
                .minus(time)
                .toLong(DurationUnit.HOURS)
            (step is Flight || step is Train) && hours in 0..5
        }
        return if (flight1 != null) {
            flight1
        } else {
            // Hotel times are read in the system zone rather than UTC, and the stay must strictly
            // surround the moment.
            val dayFraction = trip.steps.find { step ->
                step is Hotel && AppHelpers.toTimestamp(
                    step.startAt,
                    SystemZone.current()
                ) < time && AppHelpers.toTimestamp(
                    step.endAt,
                    SystemZone.current()
                ) > time
            }
            dayFraction
        }
    }

    fun computeStatus(
        trip: Trip,
        time: Timestamp
    ): TripStatus {
        // Only the first flight or train is checked; a trip with neither is IN_PROGRESS.
        val booking = trip.steps.firstOrNull { step ->
            step is Flight || step is Train
        } ?: return TripStatus.IN_PROGRESS
        val utc = Zone.utc
        // Truncated hours from the given moment to that departure: 6 to 23 inclusive means
        // starting soon, e.g. 10 hours ahead, while 3 hours ahead falls through to the rating
        // check.
        return if (AppHelpers.toTimestamp(booking.startAtUTC, utc)
                .minus(AppHelpers.toTimestamp(AppHelpers.toDateTime(time, utc), utc))
                .toLong(DurationUnit.HOURS) in 6..23
        ) {
            TripStatus.IS_STARTING_SOON
        } else {
            val now = AppHelpers.toDateTime(time, utc).date()
            // The trip may be rated from three days to one day after it ended.
            val from = DateArithmetic.minus(now, DayPeriod(3))
            val to = DateArithmetic.minus(now, DayPeriod(1))
            // E.g. on the 10th, a trip ending on the 7th, 8th or 9th can be rated, while one
            // ending on the 10th stays in progress.
            if (trip.to >= from && trip.to <= to) {
                TripStatus.RATE
            } else {
                TripStatus.IN_PROGRESS
            }
        }
    }
}
