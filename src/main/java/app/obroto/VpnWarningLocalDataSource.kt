package app.obroto

import app.preferences.PreferenceProperty
import app.preferences.SharedPrefsStore
import kotlin.properties.ReadWriteProperty

/**
 * Local data source for the [LocationProvider].
 */
class VpnWarningLocalDataSource(prefs: SharedPrefsStore) {

    /**
     * Every read and write of showVpnWarning is delegated to this property backed by prefs.
     */
    private val showVpnWarningPref = PreferenceProperty(prefs)

    /**
     * Boolean to control whether the VPN warning should be shown or not.
     */
    @Suppress("UNCHECKED_CAST")
    var showVpnWarning: Boolean by (showVpnWarningPref as ReadWriteProperty<Any?, Boolean>)
}
