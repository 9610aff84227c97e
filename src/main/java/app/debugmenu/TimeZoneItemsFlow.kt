package app.debugmenu

import app.ui.compose2.StringText as textOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import listitems.CheckedTextItem as TimeZoneItem

/**
 * Case 4 of the merged app.debug.settings.SwitchingFlow kept apart (the rest of that class waits on
 * other parts): the time zone picker's rows, rebuilt from the selected zone on each emission.
 */
class TimeZoneItemsFlow(
    val flow: StateFlow<TimeZone?>,
    val viewModel: TimeZoneViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Like case 2, this source is treated as never completing, so suspension is always
        // returned.
        flow.collect(TimeZoneItemsCollector(collector, viewModel))
    }
}

/**
 * Kind 14 of the SDK's merged collector (com.yandex.passport.internal.ui.sloth.almevo.k), word for
 * word: every zone of the picker as a row, the selected one checked.
 */
class TimeZoneItemsCollector(
    val c: FlowCollector<Any?>,
    val b: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
                val selected = value as TimeZone
                val viewModel = b as TimeZoneViewModel
                val now = viewModel.clock.now()
                val zones = viewModel.timezoneRepository.allTimezones
                val items = zones.map { zone ->
                    val offset = zone.offsetAt(now)
                    // Offset in hours, rounded to a quarter of an hour
                    val hours = Math.rint(offset.totalSeconds / 900.0) / 4.0
                    val suffix = if (hours == 0.0) {
                        ""
                    } else {
                        // Whole offsets print without a fraction, so +3.0 becomes "+3"; fractional
                        // ones drop trailing zeros, so 5.75 stays "5.75" and 5.5 stays "5.5".
                        val hoursText = if (hours % 1.0 == 0.0) {
                            hours.toLong().toString()
                        } else {
                            hours.toString().trimEnd('0').trimEnd('.')
                        }
                        // Negative values already carry their minus sign from toString, so only
                        // positive offsets get a plus; zero gets no suffix and shows as "(UTC)".
                        if (hours > 0.0) "+$hoursText" else hoursText
                    }
                    val title = textOf("$zone (UTC$suffix)")
                    TimeZoneItem(title, selected == zone) { viewModel.onTimeZoneSelected(zone) }
                }
                (c as FlowCollector<Any?>).emit(items)
    }
}
