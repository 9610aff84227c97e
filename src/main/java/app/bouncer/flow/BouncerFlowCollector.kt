/*
 * Routes each value emitted into one FlowCollector by the integer kind, casting the untyped
 * downstream and middleware arguments to whatever that branch expects. Most branches map the value
 * and forward the result to downstream as a FlowCollector. Others only change shared objects, such
 * as a Ref counter, a positioning engine or fragment views, and emit nothing. State that must
 * survive between emits lives in those passed-in objects (Ref.IntRef, Ref.BooleanRef,
 * PositionFilter), not in the collector itself. Pairing a kind with arguments of the wrong types
 * fails with ClassCastException at that branch's first cast.
 */
package app.bouncer.flow

import E.H_2
import Nd.z_2
import W.k0_2
import android.view.View
import com.yandex.passport.internal.m_2
import com.yandex.passport.internal.properties.k
import com.yandex.passport.internal.report.T1_2
import com.yandex.passport.internal.report.l0_2
import com.yandex.passport.internal.ui.bouncer.model.B0_2
import com.yandex.passport.internal.ui.bouncer.model.E_2
import com.yandex.passport.internal.ui.bouncer.model.F_2
import com.yandex.passport.internal.ui.bouncer.model.Q_2
import com.yandex.passport.internal.ui.bouncer.model.Y_2
import com.yandex.passport.internal.ui.bouncer.model.Z_2
import com.yandex.passport.internal.ui.bouncer.model.b0_2
import com.yandex.passport.internal.ui.bouncer.model.f_2
import com.yandex.passport.internal.ui.bouncer.model.g0_2
import com.yandex.passport.internal.ui.bouncer.model.h_2
import com.yandex.passport.internal.ui.bouncer.model.i_2
import com.yandex.passport.internal.ui.bouncer.model.l_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.D_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.K_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.U_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.X_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.e0_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.i0_2
import com.yandex.passport.internal.ui.bouncer.model.middleware.v_2
import com.yandex.passport.internal.ui.bouncer.model.n0_2
import com.yandex.passport.internal.ui.bouncer.model.n_2
import com.yandex.passport.internal.ui.bouncer.model.o0_2
import com.yandex.passport.internal.ui.bouncer.model.p0_2
import com.yandex.passport.internal.ui.bouncer.model.p_2
import com.yandex.passport.internal.ui.bouncer.model.q_2
import com.yandex.passport.internal.ui.bouncer.model.r0_2
import com.yandex.passport.internal.ui.bouncer.model.s0_2
import com.yandex.passport.internal.ui.bouncer.model.s_2
import com.yandex.passport.internal.ui.bouncer.model.t0_2
import com.yandex.passport.internal.ui.bouncer.model.u0_2
import com.yandex.passport.internal.ui.bouncer.model.w_2
import com.yandex.passport.internal.ui.bouncer.model.y_2
import com.yandex.passport.sloth.data.SlothVariant
import com.yandex.passport.sloth.data.r_2
import content.ContentFactory
import content.RefreshableContent
import expiry.ExpiryChecker
import home.HomeViewModel
import home.TimezoneDialog
import images.ImageRequests
import java.io.Serializable
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import people.PeopleViewModel
import peoplestate.PeopleLoaded
import peoplestate.PeopleState
import peopleui.PeopleUiState
import peopleui.PersonItem
import positioning.AccelerometerMeasurement
import positioning.BeaconInfo
import positioning.BeaconMarker
import positioning.BeaconMeasurement
import positioning.BeaconPositioning
import app.positioning.GridPoint
import positioning.OrientationMeasurement
import positioning.PositionFilter
import positioning.PositioningState
import positioning.WeightedPoint
import screen.ScreenContent
import snapshot.ContentSnapshot
import staff.Person
import strings.Strings
import textformat.TextFormatter
import timezone.TimezoneChange

/**
 * One collector type shared by many flows; [kind] selects what is done with each emitted value.
 */
@Suppress("UNCHECKED_CAST")
class BouncerFlowCollector(
    @JvmField val kind: Int,
    @JvmField val downstream: Any?,
    @JvmField val middleware: Any?
) : FlowCollector<Any?> {

    /**
     * Swaps the argument order: collector becomes downstream and serializable becomes middleware.
     */
    constructor(serializable: Serializable, collector: FlowCollector<*>, kind: Int) : this(kind, collector, serializable)

    /**
     * Exceptions from a cast, a mapper or downstream propagate out of emit to the collecting flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as RefreshableContent
                val presenter = middleware as ScreenContentPresenter
                // Only the content part is mapped; the refreshing flag of the RefreshableContent
                // is not passed on.
                val screenModel = presenter.mapper.map(state.content as ScreenContent)
                (downstream as FlowCollector<Any?>).emit(screenModel)
            }

            1 -> {
                // Accepts any Number and truncates it with toLong before reading it as epoch
                // milliseconds, so 1.9 becomes 1.
                val instant = Instant.fromEpochMilliseconds((value as Number).toLong())
                // The comparison is strict, so a timestamp equal to the clock's current instant
                // counts as not expired.
                val expired = instant < (middleware as ExpiryChecker).clock.now()
                (downstream as FlowCollector<Any?>).emit(expired)
            }

            // Each event is forwarded as a new r_2 built from it.
            2 -> {
                val event = value as Q_2
                (downstream as FlowCollector<Any?>).emit(
                    com.yandex.passport.internal.ui.bouncer.model.r_2(event)
                )
            }

            3 -> mapWishAndEmitAction(value)

            // Keeps the names from the middleware array for which z_2.l0 returns true against at
            // least one invalidated name.
            4 -> {
                val invalidated = value as Set<String>
                // The set drops a name matched by several invalidated entries; the loops make one
                // z_2.l0 call per pair, so the cost is array length times set size.
                val matched = buildSet {
                    for (table in middleware as Array<String>) {
                        for (name in invalidated) {
                            if (z_2.l0(table, name)) {
                                add(table)
                            }
                        }
                    }
                }.takeIf { it.isNotEmpty() }
                // Nothing is emitted when no name matched, so downstream never receives an empty
                // set.
                if (matched != null) {
                    (downstream as FlowCollector<Any?>).emit(matched)
                }
            }

            // Drops the first value and forwards every later one. Tracing it: count 0 is raised to
            // 1 and the value is dropped; from then on count stays 1 and each value is emitted.
            5 -> {
                val skipped = middleware as Ref.IntRef
                val count = skipped.element
                if (count >= 1) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
            }

            // Values pass only while the suspend predicate returns true; the first false throws
            // the exception built by Wd.a_2 from this collector out of emit.
            6 -> {
                val predicate = middleware as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    throw Wd.a_2(this)
                }
            }

            7 -> {
                val target = downstream as FlowCollector<Any?>
                (middleware as suspend (Any?) -> Unit)(value)
                // The side effect runs first, so a throwing side effect stops the value from being
                // forwarded.
                target.emit(value)
            }

            // Fractional counts are truncated by toInt before the positive check.
            8 -> emitStartIfPositive((value as Number).toInt())

            // Records the interaction in the downstream H_2, then recomputes a bit mask from
            // everything it holds: h_2, d_2 and m_2 objects go in through a, while i_2, e_2, n_2
            // and l_2 pass their a field to h.
            9 -> {
                val interaction = value as M.j_2
                val interactions = downstream as H_2<M.j_2>
                if (interaction is M.h_2 || interaction is M.d_2 || interaction is M.m_2) {
                    interactions.a(interaction)
                } else if (interaction is M.i_2) {
                    interactions.h(interaction.a)
                } else if (interaction is M.e_2) {
                    interactions.h(interaction.a)
                } else if (interaction is M.n_2) {
                    interactions.h(interaction.a)
                } else if (interaction is M.l_2) {
                    interactions.h(interaction.a)
                }
                // Content and size are read after the update, so the mask already reflects this
                // value.
                val content = interactions.a
                val size = interactions.b
                var flags = 0
                val node = middleware as k0_2
                // Only the first b slots of the content array are read. With d_2 and m_2 both
                // present the mask is 1 or 4, which is 5; other types add no bits.
                for (index in 0 until size) {
                    when (content[index] as M.j_2) {
                        is M.h_2 -> flags = flags or 2
                        is M.d_2 -> flags = flags or 1
                        is M.m_2 -> flags = flags or 4
                    }
                }
                // Receives 0 when none of h_2, d_2 or m_2 is present.
                node.b.i(flags)
            }

            // Launches a0.Q_2 in the middleware scope only when neither the current nor the target
            // value is the unset marker and their low-half floats differ; otherwise the target
            // goes straight to e.
            10 -> {
                val target = (value as z0.d_2).a
                val animatable = downstream as H.e_2<Any?, *>
                // Both halves NaN (0x7fc000007fc00000) marks an unset value; the low 32 bits hold the second coordinate.
                if (((animatable.d() as z0.d_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as z0.d_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (middleware as CoroutineScope).launch(block = a0.Q_2(animatable, target, null))
                } else {
                    // The mask clears both sign bits, so the marker matches whatever its sign.
                    // Only the low halves are compared: if only the high half changes, this direct
                    // assignment runs.
                    animatable.e(z0.d_2(target))
                }
            }

            // Builds a new ImportantContactsCollector with the same arguments on each value, so no
            // state is kept there between emits.
            11 -> ImportantContactsCollector(kind, downstream, middleware).emit(value)

            12 -> {
                val snapshot = value as ContentSnapshot
                val isRefreshing = snapshot.isRefreshing
                // The content factory from middleware converts the snapshot, and its refreshing
                // flag is re-paired with the result.
                val content = snapshot.toContent(middleware as ContentFactory)
                (downstream as FlowCollector<Any?>).emit(RefreshableContent(isRefreshing, content))
            }

            // Delegates to a new OnboardingScreenCollector on each value.
            13 -> OnboardingScreenCollector(downstream, middleware).emit(value)

            14 -> {
                // A null change emits null in place of a dialog.
                val change = value as TimezoneChange?
                val viewModel = middleware as HomeViewModel
                // The bound references capture the timezoneManager instance at this point and are
                // shared by the dialog built below.
                val onConfirm = viewModel.timezoneManager::setNewTimezone
                val onSkip = viewModel.timezoneManager::skipNewTimezone
                val dialog = if (change == null) {
                    null
                } else {
                    // Both previous and current zones are formatted with toString into the message
                    // template.
                    val message = TextFormatter.format(
                        Strings.timezoneChangeMessage,
                        change.previous.toString(),
                        change.current.toString()
                    )
                    TimezoneDialog(message, onConfirm, onSkip)
                }
                (downstream as FlowCollector<Any?>).emit(dialog)
            }

            15 -> updatePosition(value)

            // On the fragment views, each view that is visible has its alpha set to 0 before
            // C5.g_2.o runs on it.
            16 -> {
                val fragment = downstream as com.yandex.passport.internal.ui.bouncer.loading.n_2
                val first = fragment.l.g
                if (first.visibility == View.VISIBLE) {
                    first.alpha = 0.0f
                    C5.g_2.o(first)
                }
                val second = fragment.l.h
                // The second view is touched only when the middleware k0_2 has a set to false;
                // then y3.e_2.E also gets a new loading m_2 built from the fragment.
                if (!(middleware as com.yandex.passport.internal.ui.bouncer.model.k0_2).a) {
                    y3.e_2.E(second, com.yandex.passport.internal.ui.bouncer.loading.m_2(fragment, null))
                    if (second.visibility == View.VISIBLE) {
                        second.alpha = 0.0f
                        C5.g_2.o(second)
                    }
                }
            }

            // Reacts to a count: a positive count registers the network callback and stores
            // B0_2.b(tracker) in tracker.c; zero or less unregisters it.
            17 -> {
                val count = (value as Number).toInt()
                val registered = downstream as Ref.BooleanRef
                val tracker = middleware as B0_2
                if (count > 0) {
                    // Messages go through R4.a_2.c only while R4.a_2.a reports enabled.
                    if (R4.a_2.a.isEnabled()) {
                        R4.a_2.c(2, null, 8, " networkStatus.onSubscription")
                    }
                    registered.element = true
                    tracker.e.registerNetworkCallback(tracker.f, tracker.d)
                    tracker.c.value = B0_2.b(tracker)
                } else {
                    if (R4.a_2.a.isEnabled()) {
                        R4.a_2.c(2, null, 8, "networkStatus.onCompletion " + registered.element)
                    }
                    // The BooleanRef makes the unregister call happen only after a register, and
                    // only once until the next positive count.
                    if (registered.element) {
                        registered.element = false
                        tracker.e.unregisterNetworkCallback(tracker.d)
                    }
                }
            }

            18 -> {
                // Forwards only the a field of the event, wrapped in a new v_2.
                val event = value as com.yandex.passport.internal.ui.bouncer.model.e_2
                (downstream as FlowCollector<Any?>).emit(
                    com.yandex.passport.internal.ui.bouncer.model.v_2(event.a)
                )
            }

            19 -> {
                val target = downstream as FlowCollector<Any?>
                // The value must be an f_2; whatever the middleware's b returns is emitted as is.
                val result = (middleware as com.yandex.passport.internal.ui.bouncer.model.middleware.l_2).b(value as f_2)
                target.emit(result)
            }

            20 -> {
                // The request's a field is carried into the emitted loading model together with a
                // timeout flow.
                val request = value as com.yandex.passport.internal.ui.bouncer.model.g_2
                // A replay of 1 keeps the last Unit emitted into this flow for collectors that
                // subscribe later.
                val timeout = MutableSharedFlow<Unit>(1)
                val task = com.yandex.passport.internal.ui.bouncer.model.middleware.o_2(0, timeout)
                // Each value starts its own java.util.Timer, whose thread runs the task once after
                // 30000 ms, or 30 seconds.
                Timer().schedule(task, 30000L)
                val loading = com.yandex.passport.internal.ui.bouncer.model.k0_2(request.a, C7.i_2(timeout))
                (downstream as FlowCollector<Any?>).emit(F_2(loading))
            }

            // Kinds 21 to 28 delegate to the private helpers below, using the same casting rules.
            21 -> mapAndEmitLoginState(value)
            22 -> wrapAndEmitState(value)
            23 -> handleActivityResult(value)
            24 -> reportAndEmitLoginProperties(value)
            25 -> reportAndEmitProperties(value)
            26 -> mapResultAndEmit(value)
            27 -> buildSlothState(value)
            28 -> mapWishAndEmit(value)

            else -> {
                // Any kind not listed, including negative values, takes this branch and must
                // receive a C_2.
                val target = downstream as FlowCollector<Any?>
                val event = value as com.yandex.passport.internal.ui.bouncer.model.C_2
                val result = (middleware as com.yandex.passport.internal.ui.bouncer.model.middleware.q0_2).b(event.a)
                target.emit(result)
            }
        }
    }

    /**
     * Emits SharingCommand.START on the first positive count only. The Ref is never reset and
     * nothing is sent for zero, so counts 0, 1, 2, 0, 1 produce a single START at the first 1.
     */
    suspend fun emitStartIfPositive(count: Int) {
        if (count > 0) {
            val started = middleware as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Turns a wish into the next action, using the state held at that moment in bouncer.e, which
     * must be a d0_2.
     */
    private suspend fun mapWishAndEmitAction(value: Any?) {
        val bouncer = middleware as com.yandex.passport.internal.ui.bouncer.model.T_2
        val wishMapper = bouncer.d
        val current = bouncer.e.value
        val wish = value as u0_2
        val state = current as com.yandex.passport.internal.ui.bouncer.model.d0_2
        val next: Any = when (wish) {
            is n0_2 -> {
                val properties = wish.a
                // Emits p_2 only when the new properties differ from state.c by equals; equal
                // properties give j_2.b.
                if (properties != state.c) p_2(properties) else com.yandex.passport.internal.ui.bouncer.model.j_2.b
            }

            // When state.d or its a is null, an m_2 carrying this tag and message is emitted in
            // place of a throw.
            o0_2.a -> state.d?.a?.let { y_2(it) }
                ?: com.yandex.passport.internal.ui.bouncer.model.m_2(
                    "BouncerWishMapper",
                    "No login properties on AddNewAccount",
                    null
                )

            // The q_2 result is built first. A report is sent only when the screen is a j0_2 whose
            // variant is PhoneConfirm, with the uid converted to a string and the code 3.
            o0_2.c -> {
                val result = q_2(com.yandex.passport.internal.ui.bouncer.model.X_2.a)
                val screen = state.a
                if (screen is com.yandex.passport.internal.ui.bouncer.model.j0_2) {
                    val variant = screen.a.a
                    if (variant is SlothVariant.PhoneConfirm) {
                        val uid = variant.c.value.toString()
                        wishMapper.a.q1(T1_2.d, com.yandex.passport.internal.report.c_2(uid, 3))
                    }
                }
                result
            }

            is s0_2 -> com.yandex.passport.internal.ui.bouncer.model.d_2(wish.a, wish.b)
            is t0_2 -> h_2(wish.a, wish.b)
            is p0_2 -> com.yandex.passport.internal.ui.bouncer.model.k(wish.a)

            // Same fallback rule as the previous case, but with the Back message and a p_2 on
            // success.
            o0_2.b -> state.d?.a?.let { p_2(it) }
                ?: com.yandex.passport.internal.ui.bouncer.model.m_2(
                    "BouncerWishMapper",
                    "No login properties on Back",
                    null
                )

            o0_2.d -> com.yandex.passport.internal.ui.bouncer.model.u_2.a
            is r0_2 -> s_2(wish.a, wish.b)

            is com.yandex.passport.internal.ui.bouncer.model.q0_2 -> if (wish.b) {
                // Unlike the two cases above, missing state.d here throws IllegalStateException
                // out of emit.
                val parameters = state.d
                    ?: throw IllegalStateException("internal error: no loginParameters in state")
                f_2(parameters, wish.a, true)
            } else {
                // When b is false, state.d is not checked at all.
                q_2(com.yandex.passport.internal.ui.bouncer.model.X_2.b)
            }
        }
        (downstream as FlowCollector<Any?>).emit(next)
    }

    /**
     * Feeds new beacon measurements into the native estimator, smooths the estimate with a
     * one-dimensional Kalman-style update, and publishes a new PositioningState.
     */
    private suspend fun updatePosition(value: Any?) {
        val engine = downstream as BeaconPositioning
        // Measurements from beacons not listed in layout.c are dropped.
        val fromKnownBeacons = (value as List<BeaconMeasurement>).filter {
            (engine.layout.c as Set<*>).contains(it.beaconId)
        }
        // Only strictly negative RSSI values are kept; for example -70 passes and 0 is dropped.
        val valid = fromKnownBeacons.filter { it.rssi < 0.0 }
        // The visible IDs come from this batch only, not from older pending entries.
        val visibleBeaconIds = valid.map { it.beaconId }.toSet()
        engine.pendingMeasurements.addAll(valid)
        val buffer = engine.pendingMeasurements
        // Sorts the shared buffer in place by the elements' natural ordering before replay; the
        // loop also accepts accelerometer and orientation entries.
        buffer.sort()
        val library = engine.nativeLibrary
        for (measurement in buffer) {
            when (measurement) {
                is BeaconMeasurement ->
                    library.addBeaconMeasurement(measurement.beaconId, measurement.rssi, measurement.timestamp)

                is AccelerometerMeasurement ->
                    library.addAccelerometerMeasurement(measurement.x, measurement.y, measurement.z, measurement.timestamp)

                is OrientationMeasurement ->
                    library.addOrientationMeasurement(measurement.heading, measurement.timestamp)
            }
        }
        // An empty buffer returns early, leaving the filter and the published state unchanged.
        val latest = buffer.lastOrNull() ?: return
        // The estimate is asked for 1 ms after the last measurement in the sorted buffer.
        val timestamp = latest.timestamp + 1L
        // The buffer is cleared before estimating, so each measurement is fed once even when no
        // estimate comes back.
        buffer.clear()
        val layout = engine.layout
        val output = engine.heatmapBuffer
        // A null estimate ends the update without advancing the filter's timestamp.
        val estimate = library.estimatePosition(timestamp, output) ?: return

        // output[0] holds the cell count, followed by (x, y, weight) triples.
        val cells = (0 until output.first().roundToInt()).map { index ->
            val offset = index * 3
            // Cell i starts at index 1 + 3i. For output [2, 4, 5, 0.8, 6, 7, 0.4] the cells are
            // (4, 5) weighing 0.8 and (6, 7) weighing 0.4; coordinates are truncated by toInt.
            val point = GridPoint(output[offset + 1].toInt(), output[offset + 2].toInt())
            WeightedPoint(point, output[offset + 3])
        }
        // Falls back to 1.0 when there are no cells. Dividing by the maximum puts the heaviest
        // cell at 1.0, so 0.8 and 0.4 become 1.0 and 0.5.
        val maxWeight = cells.maxOfOrNull { it.weight } ?: 1.0

        val measured = estimate.position
        val measuredX = measured.x.toDouble()
        val measuredY = measured.y.toDouble()
        val filter = middleware as PositionFilter
        val accuracy = estimate.accuracy
        // The first estimate seeds the filter directly, with the reported accuracy used as the
        // starting variance.
        if (!filter.initialized) {
            filter.x = measuredX
            filter.y = measuredY
            filter.variance = accuracy
            filter.lastTimestamp = timestamp
            filter.initialized = true
        } else {
            // Blend the new estimate into the smoothed one by the relative uncertainty.
            val elapsedSeconds = (timestamp - filter.lastTimestamp).coerceAtLeast(1L).toDouble() / 1000
            filter.lastTimestamp = timestamp
            // The variance grows by processNoise per elapsed second; the elapsed time is at least
            // 1 ms. Example: variance 4, noise 1 and 2000 ms give 6; accuracy 2 gives gain 0.75; x
            // 10 with a measurement of 14 becomes 13; the variance drops to 1.5.
            val predicted = filter.processNoise * elapsedSeconds + filter.variance
            val gain = predicted / (accuracy + predicted)
            filter.x = (measuredX - filter.x) * gain + filter.x
            filter.y = (measuredY - filter.y) * gain + filter.y
            filter.variance = (1 - gain) * predicted
        }
        // The smoothed position is rounded to the nearest grid cell, not truncated like the
        // heatmap cells.
        val position = GridPoint(filter.x.roundToInt(), filter.y.roundToInt())
        val heatmap = cells.map { WeightedPoint(it.point, it.weight / maxWeight) }
        // A marker is built for every beacon in layout.a, marked visible only if it appeared in
        // this batch.
        val markers = (layout.a as List<BeaconInfo>).map { beacon ->
            BeaconMarker(beacon.x, beacon.y, beacon.id.toString(), visibleBeaconIds.contains(beacon.id))
        }
        // A single assignment publishes position, variance, heatmap and markers together.
        engine.state.value = PositioningState(position, filter.variance, heatmap, markers)
    }

    private suspend fun mapAndEmitLoginState(value: Any?) {
        val target = downstream as FlowCollector<Any?>
        // The value must be an l_2; v_2.b's result is emitted unchanged.
        val result = (middleware as v_2).b(value as l_2)
        target.emit(result)
    }

    private suspend fun wrapAndEmitState(value: Any?) {
        val target = downstream as FlowCollector<Any?>
        // D_2.b's result is wrapped in B_2 before being emitted.
        val state = (middleware as D_2).b(value as p_2)
        target.emit(com.yandex.passport.internal.ui.bouncer.model.B_2(state))
    }

    private suspend fun handleActivityResult(value: Any?) {
        val result = value as s_2
        val target = downstream as FlowCollector<Any?>
        val fallback = middleware as K_2
        // Code -1 is passed to K_2.b. Code 13 emits a q_2 error. Any other code, for example 0,
        // emits a Y_2 error saying "Unknown result code: 0".
        val next = when (result.a) {
            -1 -> fallback.b(result)

            13 -> {
                // A missing intent, missing extras or a stored value that is not an Exception all
                // yield null here, which leads to the Y_2 branch.
                val exception = result.b?.extras?.getSerializable("exception") as? Exception
                val error = if (exception != null) {
                    Z_2(exception)
                } else {
                    Y_2("ProcessFallbackResultMiddleware", "No exception in fallback")
                }
                q_2(error)
            }

            else -> q_2(Y_2("ProcessFallbackResultMiddleware", "Unknown result code: " + result.a))
        }
        target.emit(next)
    }

    private suspend fun reportAndEmitLoginProperties(value: Any?) {
        // event.a must be an m_2. The report through U_2.a.y1 runs before the emit, so if it
        // throws nothing is emitted.
        val event = value as com.yandex.passport.internal.ui.bouncer.model.d_2
        (middleware as U_2).a.y1((event.a as m_2).b.b, event.b)
        (downstream as FlowCollector<Any?>).emit(i_2(b0_2(event.a, null, 1, null)))
    }

    private suspend fun reportAndEmitProperties(value: Any?) {
        val event = value as h_2
        val reporter = (middleware as X_2).a
        // Reports with an empty list, then copies event.b through k.v with the account's a and e;
        // the numeric argument is passed unchanged.
        reporter.y1(event.a.a.b, emptyList())
        val account = event.a
        val properties = k.v(event.b, account.a, account.e, null, false, 67107775)
        (downstream as FlowCollector<Any?>).emit(y_2(properties))
    }

    private suspend fun mapResultAndEmit(value: Any?) {
        val result = value as w_2
        val target = downstream as FlowCollector<Any?>
        // The middleware returns a Result built from result.a.a.
        val outcome = (middleware as com.yandex.passport.internal.ui.bouncer.model.middleware.b0_2).b(result.a.a)
        // On success the original result.a is emitted inside E_2 and the success value is dropped;
        // on failure the throwable is wrapped in Z_2 inside q_2.
        val next = outcome.fold(
            onSuccess = { E_2(result.a) },
            onFailure = { q_2(Z_2(it)) }
        )
        target.emit(next)
    }

    /**
     * Chooses between a C_2 and an n_2 fallback. C_2 is chosen only when uid and account type are
     * both null, the filter reports false for PHONISH, and the selected account's c() is neither
     * SOCIAL nor MAILISH.
     */
    private suspend fun buildSlothState(value: Any?) {
        val event = value as y_2
        val factory = middleware as e0_2
        val properties = event.a
        val uid = properties.o.a
        val accountType = properties.j
        val next: Any = run {
            if (uid == null && accountType == null) {
                val filter = properties.d
                if (!filter.e(com.yandex.passport.api.m_2.PHONISH)) {
                    val selected = event.c
                    // With no selection the placeholder false matches neither SOCIAL nor MAILISH,
                    // so a null selection passes both checks.
                    val selectedType: Any = (selected as m_2?)?.c() ?: false
                    if (selectedType != com.yandex.passport.api.m_2.SOCIAL) {
                        val selectedTypeAgain: Any = (selected as m_2?)?.c() ?: false
                        if (selectedTypeAgain != com.yandex.passport.api.m_2.MAILISH) {
                            val phoneConfirmation = properties.q
                            val uiProperties = factory.a
                            // The variant is picked in this order: phone confirmation, track,
                            // registration, relogin, properties.p.i, then the default m_2.
                            val variant: com.yandex.passport.sloth.data.e_2 = if (phoneConfirmation != null) {
                                val current = event.d
                                // Uses event.d's e() when present and 0 otherwise.
                                val timestamp = if (current != null) (current as m_2).e() else 0L
                                val phone = phoneConfirmation.c
                                val slothProperties = u5.o_2.g(uiProperties, properties)
                                val confirmFlag = phoneConfirmation.d
                                val confirmUid = phoneConfirmation.b
                                val phoneConfirm = SlothVariant.PhoneConfirm(
                                    confirmUid,
                                    timestamp,
                                    phone,
                                    confirmFlag,
                                    slothProperties
                                )
                                val uidValue = phoneConfirmation.b.b.toString()
                                // This report, with the confirmation uid as a string and code 3,
                                // is sent only on the phone-confirmation path.
                                factory.c.q1(l0_2.d, com.yandex.passport.internal.report.c_2(uidValue, 3))
                                phoneConfirm
                            } else {
                                val track = properties.t
                                if (track != null) {
                                    val slothProperties = u5.o_2.g(uiProperties, properties)
                                    com.yandex.passport.sloth.data.s_2(track.a, track.b, track.c, track.d, slothProperties)
                                } else {
                                    val isRegistration = properties.i
                                    val accounts = event.b
                                    if (isRegistration) {
                                        val slothProperties = u5.o_2.g(uiProperties, properties)
                                        com.yandex.passport.sloth.data.q_2(slothProperties, accounts.isNotEmpty())
                                    } else {
                                        // The login starts as properties.k_2 and is replaced by
                                        // the selected account's d.h only on the relogin path, and
                                        // only when that hint is non-null.
                                        var login = properties.k_2
                                        val relogin = properties.g
                                        if (relogin != null) {
                                            if (selected != null) {
                                                val hint = (selected as m_2).d.h
                                                if (hint != null) {
                                                    login = hint
                                                }
                                            }
                                            val slothProperties = u5.o_2.g(uiProperties, properties)
                                            r_2(login, relogin, event.e, slothProperties)
                                        } else if (properties.p.i) {
                                            val slothProperties = u5.o_2.g(uiProperties, properties)
                                            com.yandex.passport.sloth.data.p_2(slothProperties)
                                        } else {
                                            val slothProperties = u5.o_2.g(uiProperties, properties)
                                            com.yandex.passport.sloth.data.m_2(login, slothProperties, accounts.isNotEmpty())
                                        }
                                    }
                                }
                            }
                            // Environment, flag and theme are computed in the same way for
                            // whichever variant was chosen.
                            val environment = u5.o_2.B(filter.a)
                            val flag = com.yandex.passport.internal.flags.k.s
                            // The cast throws if the flag lookup returns anything but a Boolean.
                            val enabled = factory.b.b(flag) as Boolean
                            val theme = u5.o_2.x(properties.u, enabled)
                            val slothParams = com.yandex.passport.sloth.data.b_2(variant, environment, null, theme)
                            // Returning from run skips the fallback below.
                            return@run com.yandex.passport.internal.ui.bouncer.model.C_2(slothParams)
                        }
                    }
                }
            }
            // Reached whenever any of the checks above fails; a non-null account type is converted
            // through y_2.a with a null second argument.
            val domikAccountType = if (accountType != null) {
                com.yandex.passport.internal.ui.domik.r_2(com.yandex.passport.internal.y_2.a(accountType, null))
            } else {
                null
            }
            n_2(g0_2(properties, event.g, event.b, event.c, event.e, event.f, domikAccountType))
        }
        (downstream as FlowCollector<Any?>).emit(next)
    }

    private suspend fun mapWishAndEmit(value: Any?) {
        val target = downstream as FlowCollector<Any?>
        val parameters = (value as com.yandex.passport.internal.ui.bouncer.model.B_2).a
        // Only the a field of the incoming B_2 reaches i0_2.b, and its result is emitted
        // unchanged.
        val result = (middleware as i0_2).b(parameters)
        target.emit(result)
    }
}
