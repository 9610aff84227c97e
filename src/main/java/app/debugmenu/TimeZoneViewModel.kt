/*
 * Backs the time zone picker. On creation it reports a screen-shown analytics event, records where
 * the current zone sits in the full zone list, and exposes the zone rows collected from
 * TimeZoneItemsFlow. Picking a zone stores it and then closes the picker through the settings
 * screen's back stack.
 */
package app.debugmenu

import androidx.lifecycle.ViewModel
import analytics.AnalyticsReporter
import tracking.AnalyticsSource
import tracking.Platform
import app.filters.ui.Marker
import listitems.ExportModes
import app.navigation.Navigator
import app.navigation.keys.buildScreenKey
import app.navigation.stack.closeScreen
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import app.timezone.TimezoneManager
import app.ui.helpers.collectToState
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone

class TimeZoneViewModel(
    val timezoneRepository: TimezoneManager,
    val navigator: Navigator,
    analytics: AnalyticsReporter,
) : ViewModel(), Marker {
    val clock = Clock.System
    val selectedIndex: Int
    val timezoneState: MutableItemList<Any?>

    init {
        val analytics = analytics
        analytics.reportEvent(
            "time_zone_show_settings_screen",
            "timeZone",
            AnalyticsSource,
            "В настройках пользователь зашел на экран выбора таймзоны",
            setOf(Platform.ANDROID, Platform.IOS),
        )
        val flow = timezoneRepository.timezoneState
        // A null current zone falls back to Europe/Moscow only for the index lookup; the flow
        // itself is passed on unchanged.
        val inputId = flow.value ?: TimeZone.of("Europe/Moscow")
        val allTimezones = timezoneRepository.allTimezones
        // indexOf returns -1 when the zone is missing from allTimezones, so selectedIndex can be
        // -1.
        val index = allTimezones.indexOf(inputId)
        val timezoneState = collectToState(
            this,
            TimeZoneItemsFlow(
                flow,
                this,
            ),
        )
        this.selectedIndex = index
        this.timezoneState = timezoneState
    }

    fun closeScreen() {
        val simpleName = ExportModes::class.qualifiedName
        val screenKey = buildScreenKey(simpleName, "#")
        // Looks up the navigator entry keyed by ExportModes, which is the class SettingsScreen
        // returns from screenClass.
        val screen = navigator.screens[screenKey]
        // A missing entry breaks a precondition: it throws IllegalArgumentException naming the
        // expected key.
        if (screen == null) {
            val sbError = StringBuilder()
            sbError.append("Screen ")
            val simpleNameErr = ExportModes::class.qualifiedName
            sbError.append(buildScreenKey(simpleNameErr, "#"))
            sbError.append(" should be already opened")
            val msg = sbError.toString()
            throw IllegalArgumentException(msg.toString())
        }
        // Closes only when that stack holds more than one entry; with a single entry nothing is
        // closed.
        if (screen.state.backStack.size > 1) {
            closeScreen(screen)
        }
    }

    /** The picked zone becomes the user's zone (a change made in settings), and the picker closes. */
    fun onTimeZoneSelected(zone: TimeZone) {
        // The zone is stored before closing, so if closeScreen throws, the update has already been
        // made.
        timezoneRepository.updateTimezone(zone, true)
        closeScreen()
    }
}
