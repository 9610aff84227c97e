/*
 * Dispatches each value a flow emits to one of fifteen numbered handlers, picked by the
 * constructor's integer a, with a shared fallback for any other number. c and b hold whatever that
 * handler needs, usually a downstream FlowCollector to re-emit into plus a repository, view model,
 * node or UI object to read from. The casts are unchecked, so a mismatched trio only fails with
 * ClassCastException when the first value arrives. Most handlers map the value and emit it
 * downstream. Branch 10 does the most work: it turns one DashboardData snapshot into a full
 * HomeState. Branch 6 keeps a press counter in a shared Ref.IntRef across emissions.
 */
@file:Suppress("UNCHECKED_CAST")

package com.yandex.passport.internal.ui.sloth.almevo

import Sd.P_2
import androidx.lifecycle.viewModelScope
import calendar.Absence
import calendar.AbsenceType
import calendar.CalendarKey
import calendar.mapCalendarEvent
import calendarapi.CalendarResponse
import com.yandex.passport.sloth.T_2
import com.yandex.passport.sloth.W_2
import com.yandex.passport.sloth.X_2
import communications.Communications
import dashboard.DashboardData
import e0.B1_2
import entriesdb.EntryEntity
import entrylist.EntryListRepository
import features.FeaturesRepository
import featuresdb.FeatureEntity
import home.HomeInteractor
import home.HomeState
import inbox.InboxCounters
import inbox.InboxKey
import inboxapi.InboxResponse
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toLocalDateTime
import lightning.Lightning
import location.LocationState
import me.q0_2
import messages.PersonalMessage
import navigation.LinkEvent
import navigation.LinkSource
import office.LastOffice
import presence.PresenceKey
import presenceapi.PresenceResponse
import promo.PromoList
import rateapp.RateAppViewModel
import rateappui.RateAppBannerState
import settings.SettingsEntriesRepository
import app.debugmenu.TimeZoneViewModel
import storage.StringMapStore
import summary.CalendarSummary
import team.mapTeam
import teamapi.TeamResponse
import teamdata.TeamKey
import timezones.TimeZoneItem
import tripapi.TripStatus
import tripapi.TripsResponse
import tripdata.TripsKey
import trips.FlightEvent
import trips.HotelEvent
import trips.TrainEvent
import trip.model.Trip
import trips.TripDocument
import trip.model.TripEvent
import trips.TripPerson
import uikit.textOf
import vacation.VacationNotice
import widgets.Promo
import widgets.PromoOrder
import widgets.WidgetsKey
import widgetsapi.WidgetsResponse

/** Collector shared by several flows; [a] selects how a value is handled. */
class k(
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val b: Any?
) : FlowCollector<Any?> {

    /**
     * Builds one HomeState from a DashboardData snapshot and emits it into the collector held in
     * c, with b as the HomeInteractor. Each section reads its own key from the snapshot and
     * becomes null or empty when that key is missing. The sections are trips, communications,
     * calendar summary, inbox counters, location, team, promos and vacation notice. The calendar
     * summary also needs a loaded profile for its time zone. Trip document downloads are started
     * in the downloader's own scope, so emitting the state does not wait for them.
     */
    private suspend fun a(value: Any?) {
        val data = value as DashboardData
        val interactor = b as HomeInteractor
        val collector = c as FlowCollector<Any?>
        val profile = interactor.profileLoader.load()
        // The preference holds comma-separated absence ids, for example "12,40" becomes the set
        // {"12","40"}. The vacation notice below uses it to skip vacations already in the set.
        val shownVacations = interactor.settings.store.preferences.getString("SHOWED_VACATIONS_KEY")
        val shownVacationIds: Set<String> = if (shownVacations != null) {
            shownVacations.split(",").toSet()
        } else {
            emptySet()
        }

        val tripTimeSource = interactor.tripTimeSource
        val tripsResponse = data.get(TripsKey) as TripsResponse?
        var trips: List<Trip> = emptyList()
        if (tripsResponse != null) {
            val upcomingTrips = ArrayList<Trip>()
            for (apiTrip in tripsResponse.trips) {
                // Only the date counts, so the trip's start is taken as midnight UTC of its start
                // date.
                val startOfDay = apiTrip.startDate.atStartOfDayIn(TimeZone.UTC)
                var trip: Trip? = null
                // Only trips that start no later than 24 hours from now
                if ((startOfDay - tripTimeSource.clock.now()).toDouble(DurationUnit.HOURS) <= 24.0) {
                    val status = apiTrip.status
                    // Trips with any other status, or with no participants list, yield no Trip at
                    // all.
                    if (status == TripStatus.EXECUTED || status == TripStatus.EXECUTING || status == TripStatus.APPROVED) {
                        val participants = apiTrip.participants
                        if (participants != null) {
                            val persons = participants.map { participant ->
                                val person = participant.employee.person
                                TripPerson(person.login, person.name, participant.date)
                            }
                            val segments = apiTrip.segments
                            val events = ArrayList<TripEvent>()
                            for (segment in segments ?: emptyList()) {
                                // A segment with neither an actual nor a planned start or end is
                                // skipped whole, so its hotel, flights and train add no events.
                                val start = segment.actualStart ?: segment.start ?: continue
                                val end = segment.actualEnd ?: segment.end ?: continue
                                val hotel = segment.hotel
                                if (hotel != null) {
                                    val coordinates = hotel.coordinates
                                    events.add(
                                        HotelEvent(
                                            start, end, start, end,
                                            hotel.name, hotel.address, coordinates.latitude, coordinates.longitude
                                        )
                                    )
                                }
                                val flights = segment.flights
                                if (flights != null) {
                                    // Flight events use each flight's own departure and arrival
                                    // times, not the segment's start and end.
                                    for (route in flights.routes) {
                                        for (flight in route.flights) {
                                            val info = flight.info
                                            events.add(
                                                FlightEvent(
                                                    flight.departureTime, flight.arrivalTime, flight.from, flight.to,
                                                    info.airline.name, info.aircraft?.name, info.number
                                                )
                                            )
                                        }
                                    }
                                }
                                val train = segment.train
                                if (train != null) {
                                    val carrierName = train.carrier.company.name
                                    // The car number comes from the first car in the train's list.
                                    val carNumber = train.cars.first().number
                                    events.add(
                                        TrainEvent(
                                            start, train.arrivalTime, train.departureStation, train.arrivalStation,
                                            carrierName, segment.seat, carNumber
                                        )
                                    )
                                }
                            }
                            // Hotel, flight and train events from all segments are merged, then
                            // ordered by start time.
                            val sortedEvents = events.sortedBy { it.start }
                            val documents = if (segments != null) {
                                segments.flatMap { segment ->
                                    segment.documents.map { document ->
                                        val fileName = document.fileName
                                        val mimeType = document.mimeType
                                        // The MIME subtype wins when present: "application/pdf"
                                        // gives "PDF". A MIME type without a slash is used whole.
                                        // With no MIME type the file extension is used, so
                                        // "ticket.jpg" gives "JPG", and a name without a dot gives
                                        // "???".
                                        val extension = (
                                            if (mimeType != null) mimeType.substringAfterLast('/', mimeType)
                                            else fileName.substringAfterLast('.', "???")
                                        ).uppercase()
                                        // A missing size is stored as -1.
                                        TripDocument(document.id, fileName, extension, document.size ?: -1L)
                                    }
                                }
                            } else {
                                emptyList()
                            }
                            trip = Trip(
                                apiTrip.id, apiTrip.requestId, apiTrip.startDate, apiTrip.endDate,
                                persons, sortedEvents, documents
                            )
                        }
                    }
                }
                if (trip != null) {
                    upcomingTrips.add(trip)
                }
            }
            // Kept trips are ordered by start date before they go into the state.
            trips = upcomingTrips.sortedBy { it.startDate }
        }
        for (trip in trips) {
            val downloader = interactor.tripDocumentsSync.downloader
            // Each trip's document download runs in its own coroutine in the downloader's scope,
            // started whether or not its document list is empty.
            downloader.scope.launch(P_2.a) {
                downloader.download(trip.id, trip.documents)
            }
        }

        val widgetsResponse = data.get(WidgetsKey) as WidgetsResponse?
        val communications = if (widgetsResponse == null) {
            null
        } else {
            val widgets = widgetsResponse.items
            // Only the lightning widget with the lowest order is used; others of that type are
            // ignored.
            val lightningWidget = widgets.filter { it.type == "lightning" }.minByOrNull { it.order }
            val personalWidget = widgets.filter { it.type == "personalCommunication" }.minByOrNull { it.order }
            val personalMessage = if (personalWidget != null) {
                PersonalMessage(
                    personalWidget.login, personalWidget.title, personalWidget.titleEn,
                    personalWidget.message, personalWidget.messageEn, personalWidget.url
                )
            } else {
                null
            }
            val lightning = if (lightningWidget != null) {
                Lightning(
                    lightningWidget.title, lightningWidget.titleEn,
                    lightningWidget.text, lightningWidget.textEn, lightningWidget.url
                )
            } else {
                null
            }
            // Communications is built even when both parts are null, as long as a widgets response
            // exists.
            Communications(personalMessage, lightning)
        }

        val calendarResponse = data.get(CalendarKey) as CalendarResponse?
        val calendarSummary: CalendarSummary? = run summary@{
            if (calendarResponse == null || profile == null) {
                return@summary null
            }
            val now = Clock.System.now()
            val timeZone = profile.timeZone
            // All day and time comparisons below use the profile's time zone, not the device's.
            val today = now.toLocalDateTime(timeZone).date
            val localNow = now.toLocalDateTime(timeZone)
            val calendar = calendarResponse.calendar
            // Sorted before filtering, so todayEvents, and every list taken from it, stays in
            // start order.
            val todayEvents = calendar.events
                .sortedBy { it.start.toLocalDateTime(timeZone) }
                .filter { it.start.toLocalDateTime(timeZone).date == today }
            val currentEvents = todayEvents.filter { event ->
                val start = event.start.toLocalDateTime(timeZone)
                val end = event.end.toLocalDateTime(timeZone)
                // Both bounds are inclusive: an event from 10:00 to 11:00 counts as current at
                // exactly 11:00.
                localNow >= start && localNow <= end
            }
            // Current and later events cannot overlap: a current event starts at or before now, a
            // later one strictly after.
            val laterEvents = todayEvents.filter { localNow < it.start.toLocalDateTime(timeZone) }
            val nextEvent = laterEvents.firstOrNull()
            // Later events that overlap the next one
            val nextEvents = laterEvents.filter { event ->
                if (nextEvent != null) {
                    val start = event.start.toLocalDateTime(timeZone)
                    val end = event.end.toLocalDateTime(timeZone)
                    val nextStart = nextEvent.start.toLocalDateTime(timeZone)
                    // The next event matches itself whenever its end is after its start, so
                    // upcoming usually begins with it. With next 14:00–15:00, an event 14:30–16:00
                    // is included, while one 15:00–16:00 is not, because its start is not before
                    // 15:00.
                    start < nextEvent.end.toLocalDateTime(timeZone) && end > nextStart
                } else {
                    false
                }
            }
            // Counts events still running or yet to start today; finished ones are left out.
            val eventCount = laterEvents.size + currentEvents.size
            // Lower index wins when several absences are active
            val priority = listOf(
                AbsenceType.MATERNITY, AbsenceType.VACATION, AbsenceType.PAID_DAY_OFF,
                AbsenceType.ABSENCE, AbsenceType.ILLNESS, AbsenceType.TRIP, AbsenceType.CONFERENCE_TRIP,
                AbsenceType.CONFERENCE, AbsenceType.LEARNING, AbsenceType.REMOTE_WORK, AbsenceType.OFFICE_WORK
            )
            val absences = calendar.absences.filter { absence ->
                val start = absence.start.toLocalDateTime(timeZone)
                val end = absence.end.toLocalDateTime(timeZone)
                // All-day absences are compared by date with both ends inclusive. Timed absences
                // are compared to the current local time, also inclusive.
                if (absence.allDay) {
                    !(today > end.date || today < start.date)
                } else {
                    !(localNow < start || localNow > end)
                }
            }.map { absence ->
                Absence(AbsenceType.fromValue(absence.type) ?: return@summary null)
            }
            val current = currentEvents.map { mapCalendarEvent(it, true, timeZone, calendar.workdayEndHour) }
            val upcoming = nextEvents.map { mapCalendarEvent(it, false, timeZone, calendar.workdayEndHour) }
            // Picks the active absence whose type sits earliest in priority, so VACATION beats
            // REMOTE_WORK when both apply.
            val mainAbsence = absences.minByOrNull { priority.indexOf(it.type) }
            CalendarSummary(eventCount, current, absences, mainAbsence, upcoming)
        }

        val inboxResponse = data.get(InboxKey) as InboxResponse?
        val inboxCounters = if (inboxResponse != null) {
            val inbox = inboxResponse.inbox
            val unread = inbox.unread
            val approvals = inbox.approvals
            // Counters are shown only when something is pending; zero unread and zero approvals
            // give null.
            if (unread != 0 || approvals.count != 0) {
                InboxCounters(unread, approvals.count)
            } else {
                null
            }
        } else {
            null
        }

        val presenceResponse = data.get(PresenceKey) as PresenceResponse?
        val location = if (presenceResponse == null) {
            null
        } else {
            val presence = presenceResponse.presence
            val stats = presence.stats
            val status = stats.status
            // Day counts are narrowed to Int with toInt.
            val officeDays = stats.officeDays.toInt()
            val remoteDays = stats.remoteDays.toInt()
            val office = presence.office
            val lastOffice = if (office != null) {
                val officeName = office.lastOffice
                LastOffice(office.mapLink, officeName.name, officeName.nameEn)
            } else {
                null
            }
            LocationState(officeDays, remoteDays, status, lastOffice)
        }

        // mapTeam gets null when the snapshot has no team entry.
        val team = mapTeam(data.get(TeamKey) as TeamResponse?)

        // Same WidgetsKey entry as the communications section, read again here for promos.
        val promoWidgets = data.get(WidgetsKey) as WidgetsResponse?
        val promos = if (promoWidgets == null) {
            null
        } else {
            // Both "promo" and "timer" widgets become Promo items, ordered by the PromoOrder
            // comparator.
            val promoList = promoWidgets.items
                .filter { it.type == "promo" || it.type == "timer" }
                .sortedWith(PromoOrder)
                .map { widget ->
                    Promo(
                        widget.id, widget.title, widget.titleEn, widget.text, widget.textEn,
                        widget.buttonText, widget.buttonTextEn, widget.imageUrl, widget.darkImageUrl,
                        widget.login, widget.avatarUrl, widget.color, widget.url,
                        widget.startsAt, widget.endsAt
                    )
                }
            PromoList(promoList)
        }

        val vacationTimeSource = interactor.vacationTimeSource
        val vacationCalendar = data.get(CalendarKey) as CalendarResponse?
        val vacationNotice = if (vacationCalendar != null) {
            // Uses the vacation time source's clock, unlike the calendar summary above, which uses
            // Clock.System.
            val now = vacationTimeSource.clock.now()
            // Takes the first absence of type "Vacation" that is active now, with inclusive
            // bounds, and whose id is not in the shown set.
            val vacation = vacationCalendar.calendar.absences.firstOrNull { absence ->
                absence.type == "Vacation" &&
                    now <= absence.end && now >= absence.start &&
                    !shownVacationIds.contains(absence.id.toString())
            }
            // A notice is built whenever calendar data exists; with no matching vacation its id is
            // null.
            VacationNotice(14, vacation?.id)
        } else {
            null
        }

        val state = HomeState(
            communications, calendarSummary, inboxCounters, location, promos, team,
            vacationNotice, trips, data.isLoading
        )
        collector.emit(state)
    }

    /**
     * Every call does the work picked by a, using the collector's c and b, and may emit into a
     * downstream collector. Branches that launch coroutines return without waiting for them.
     */
    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                val result = value as W_2
                val activity = c as AlmeVoSlothActivity
                // b_2.b and any K_2 result lead to the same call on the activity.
                if (result == com.yandex.passport.sloth.b_2.b) {
                    ze.d_2.n0(activity, N4.h_2.U(b_2.b))
                } else if (result is com.yandex.passport.sloth.K_2) {
                    ze.d_2.n0(activity, N4.h_2.U(b_2.b))
                } else if (result == com.yandex.passport.sloth.b_2.a) {
                    activity.e()
                } else if (result is com.yandex.passport.sloth.m_2) {
                    val error = com.yandex.passport.api.exception.i_2.a(result.a)
                    ze.d_2.n0(activity, N4.h_2.U(d_2(error)))
                } else if (result is T_2) {
                    ze.d_2.n0(activity, N4.h_2.U(e_2(result.a, result.b)))
                } else if (result is com.yandex.passport.sloth.w_2) {
                    ze.d_2.n0(activity, N4.h_2.U(c_2(result.a)))
                } else if (result is com.yandex.passport.sloth.E_2) {
                    // The URL is opened in the view model's scope, so this emit returns before the
                    // open finishes. The final true argument differs from branch 1, which passes
                    // false.
                    val viewModel = activity.B.value
                    val params = b as com.yandex.passport.sloth.data.b_2
                    viewModel.viewModelScope.launch {
                        viewModel.openExternalUrl(params, result.b, result.a, true)
                    }
                } else {
                    // Any other result is not turned into an exception; its text goes to T5.c_2.L.
                    T5.c_2.L("$result is not supported at web card sloth")
                }
            }
            1 -> {
                val event = value as com.yandex.passport.sloth.u_2
                // The message string is built only when R4.a_2.a is enabled.
                if (R4.a_2.a.isEnabled()) {
                    R4.a_2.c(2, null, 8, "New sloth event: $event")
                }
                // Only p_2 events are acted on here; all events are passed to the log call when it
                // is enabled.
                if (event is com.yandex.passport.sloth.p_2) {
                    val viewModel = c as I_2
                    val params = b as com.yandex.passport.sloth.data.b_2
                    viewModel.viewModelScope.launch {
                        viewModel.openExternalUrl(params, event.b, event.a, false)
                    }
                }
            }
            2 -> {
                val event = value as com.yandex.passport.sloth.u_2
                val ui = c as com.yandex.passport.sloth.ui.r_2
                val activity = ui.l
                // In this branch c is the UI object and b is a holder used only by o_2 events.
                if (event == com.yandex.passport.sloth.s_2.a) {
                    com.yandex.passport.internal.util.j_2(ui.r.a).a(activity)
                } else if (event is com.yandex.passport.sloth.n_2) {
                    ui.u().a.e = event.a
                } else if (event is com.yandex.passport.sloth.t_2) {
                    val request = z7.g_2(0)
                    // Runs in the current coroutine context and waits for the first value of ui.A,
                    // then hands it to the event's callback.
                    CoroutineScope(coroutineContext).launch {
                        event.a.invoke(ui.A.first())
                    }
                    try {
                        if (R4.a_2.a.isEnabled()) {
                            R4.a_2.c(2, null, 8, "Phone Number Hint started")
                        }
                        // The task gets a success listener bound to ui and a failure listener
                        // bound to the event, both on the same executor.
                        val task = z7.i_2.c(activity).d(request)
                        val onSuccess = com.yandex.passport.internal.ui.domik.extaction.a_2(5, T2.D_2(29, ui))
                        val executor = i8.i_2.a
                        task.c(executor, onSuccess)
                        task.b(executor, com.yandex.passport.internal.ui.domik.extaction.a_2(6, event))
                    } catch (e: Exception) {
                        if (R4.a_2.a.isEnabled()) {
                            R4.a_2.b(4, null, "Phone Number Hint failed", e)
                        }
                        // If starting the task throws, the callback is given null so the caller
                        // still gets an answer.
                        event.a.invoke(null)
                    }
                } else if (event is com.yandex.passport.sloth.o_2) {
                    val holder = b as com.yandex.passport.sloth.ui.H_2
                    // b false gives D_2(true). b true with a false gives D_2(false). Only when
                    // both are true is the action from ui.m.d used, with the holder's a() as its
                    // flag.
                    if (event.b) {
                        if (event.a) {
                            val slothHolder = holder as X_2
                            val enabled = slothHolder.a()
                            val action = com.yandex.passport.internal.ui.sloth.menu.g_2(1, ui, slothHolder)
                            ui.m.d(action, enabled)
                        } else {
                            (holder as X_2).b(com.yandex.passport.sloth.ui.D_2(false))
                        }
                    } else {
                        (holder as X_2).b(com.yandex.passport.sloth.ui.D_2(true))
                    }
                } else if (event is com.yandex.passport.sloth.q_2) {
                    if (event.a) {
                        val webView = ui.u()
                        webView.g = true
                        // g is set on every q_2 with a true, but w_2.d is sent only while f is
                        // false.
                        if (!webView.f) {
                            webView.a.b(com.yandex.passport.sloth.ui.w_2.d)
                        }
                    }
                } else if (event !is com.yandex.passport.sloth.r_2 && event !is com.yandex.passport.sloth.p_2) {
                    throw Gb.e_2(0)
                }
            }
            3 -> {
                val interaction = value as M.j_2
                val node = c as d0.a_2
                if (interaction is M.m_2) {
                    var factory = node.h
                    // The factory is created once and cached in node.h, so later m_2 interactions
                    // reuse it.
                    if (factory == null) {
                        factory = hf.l_2.g(node.g)
                        node.h = factory
                    }
                    val processor = factory.a(node)
                    processor.b(interaction, node.c, node.k, node.l, node.e.value, node.f.value.d, node.m)
                    // Stores the processor so that later n_2 or l_2 interactions can call d() on
                    // it. Nothing happens if none was stored.
                    node.i.value = processor
                } else if (interaction is M.n_2) {
                    node.i.value?.d()
                } else if (interaction is M.l_2) {
                    node.i.value?.d()
                } else {
                    // Every interaction other than m_2, n_2 and l_2 goes to node.b with b.
                    node.b.d(interaction, b as Sd.C_2)
                }
            }
            4 -> {
                val interaction = value as M.j_2
                val node = c as d0.b_2
                if (interaction is M.o_2) {
                    // o_2 interactions go to node.M0 when node.w is set, otherwise to node.x.
                    if (node.w) {
                        node.M0(interaction)
                    } else {
                        node.x.a(interaction)
                    }
                } else {
                    var stateLayer = node.t
                    // The state layer is created on the first non-o_2 interaction. S0.f_2.m(node)
                    // is called only at that moment.
                    if (stateLayer == null) {
                        stateLayer = D0.a_2(node.s, node.p)
                        S0.f_2.m(node)
                        node.t = stateLayer
                    }
                    stateLayer.d(interaction, b as Sd.C_2)
                }
            }
            5 -> {
                val url = value as String?
                if (url != null) {
                    (c as FlowCollector<Any?>).emit(LinkEvent(url, b as LinkSource))
                }
            }
            6 -> {
                val interaction = value as M.j_2
                val pressCount = c as Ref.IntRef
                if (interaction is M.m_2) {
                    // m_2 adds one, n_2 and l_2 each take one away. Two m_2 then one n_2 leave 1,
                    // so the node still counts as pressed.
                    pressCount.element++
                } else if (interaction is M.n_2) {
                    pressCount.element--
                } else if (interaction is M.l_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = b as B1_2
                // node.q is written and S0.f_2.n called only when the pressed flag changes, not on
                // every interaction.
                if (node.q != pressed) {
                    node.q = pressed
                    S0.f_2.n(node)
                }
            }
            7 -> {
                val pair = value as Pair<*, *>
                // Forwards the whole pair unchanged, but only when its first element equals the
                // key string in b.
                if (pair.first == b as String) {
                    (c as FlowCollector<Any?>).emit(value)
                }
            }
            8 -> {
                val entities = value as List<FeatureEntity>
                // Each entity is mapped in order; an empty list emits an empty list.
                val features = entities.map { (b as FeaturesRepository).mapper.map(it) }
                (c as FlowCollector<Any?>).emit(features)
            }
            9 -> {
                val entities = value as List<EntryEntity>
                val entries = entities.map { (b as EntryListRepository).mapper.map(it) }
                (c as FlowCollector<Any?>).emit(entries)
            }
            10 -> a(value)
            11 -> {
                val visible = value as Boolean
                val viewModel = b as RateAppViewModel
                val state = RateAppBannerState(
                    visible,
                    viewModel::onEstimateAppNotNowClick,
                    viewModel::onEstimateAppClick
                )
                (c as FlowCollector<Any?>).emit(state)
            }
            12 -> {
                val preferences = value as g2.b_2
                val raw = preferences.c(StringMapStore.KEY)
                // A missing or empty stored string emits an empty map instead of being decoded.
                val decoded = if (!raw.isNullOrEmpty()) {
                    (b as StringMapStore).json.b(me.E_2(q0_2.a, q0_2.a, 1), raw)
                } else {
                    emptyMap<String, String>()
                }
                (c as FlowCollector<Any?>).emit(decoded)
            }
            13 -> {
                val entities = value as List<EntryEntity>
                val entries = entities.map { (b as SettingsEntriesRepository).mapper.map(it) }
                (c as FlowCollector<Any?>).emit(entries)
            }
            14 -> {
                val selected = value as TimeZone
                val viewModel = b as TimeZoneViewModel
                val now = viewModel.clock.now()
                val zones = viewModel.zoneProvider.availableZones
                val items = zones.map { zone ->
                    val offset = zone.offsetAt(now)
                    // Offset in hours, rounded to a quarter of an hour
                    val hours = Math.rint(offset.totalSeconds / 900.0) / 4.0
                    val suffix = if (hours == 0.0) {
                        ""
                    } else {
                        // Whole hours print without a decimal part: 3.0 gives "3". Fractions keep
                        // their digits with trailing zeros and dots trimmed: 5.5 gives "5.5".
                        val hoursText = if (hours % 1.0 == 0.0) {
                            hours.toLong().toString()
                        } else {
                            hours.toString().trimEnd('0').trimEnd('.')
                        }
                        // Only positive offsets get an explicit "+"; negative ones keep their own
                        // minus sign, and UTC itself gets no suffix.
                        if (hours > 0.0) "+$hoursText" else hoursText
                    }
                    val title = textOf("$zone (UTC$suffix)")
                    // Each item is marked selected only when its zone equals the emitted one.
                    // Tapping it reports that zone back to the view model.
                    TimeZoneItem(title, selected == zone) { viewModel.onTimeZoneSelected(zone) }
                }
                (c as FlowCollector<Any?>).emit(items)
            }
            else -> sensing.HeadingCollector(c as FlowCollector<Any?>, b!!).emit(value)
        }
    }
}
