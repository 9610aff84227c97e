/*
 * Reports the time zone alert analytics event, tagged for Android and iOS, when an alert is given;
 * a null alert reports nothing.
 */
package app.home

import tracking.Platform
import tracking.EventCategory as TimeZoneEventSource

fun reportTimeZoneAlert(mainVM: TimeZoneAlert?, mainViewModel: MainViewModel) {
    if (mainVM == null) return

    mainViewModel.analyticsTracker.reportEvent(
        "time_zone_show_alert",
        "timeZone",
        TimeZoneEventSource,
        "Показан экран с предложением поменять таймзону",
        setOf(Platform.ANDROID, Platform.IOS),
    )
}
