/*
 * Backs the VPN warning screen: constructing it reports one "vpn_warning_show" event, then
 * warningState is built by TimeProvider.createState for ErrorType.Vpn.
 */
package vpn.warning

import androidx.lifecycle.ViewModel
import analytics.AnalyticsReporter
import app.obroto.LocationProvider
import app.ui2.ErrorType
import state.TimeProvider
import tracking.AnalyticsSource
import tracking.Platform

class VpnWarningViewModel(
    timeProvider: TimeProvider,
    val networkSecurityManager: LocationProvider,
    analytics: AnalyticsReporter
) : ViewModel() {

    init {
        // AnalyticsSource makes reportEvent tag this event with event_type "log"; this init block
        // runs before warningState is created.
        analytics.reportEvent(
            event = "vpn_warning_show",
            component = "vpn",
            source = AnalyticsSource,
            message = "Экран VPN показан",
            platforms = setOf(Platform.ANDROID, Platform.IOS)
        )
    }

    val warningState = TimeProvider.createState(
        ErrorType.Vpn,
        { }
    )

}
