package guests.widget

import app.widgets.guests.ElraNexProvider
import javax.inject.Provider

/**
 * Entry point of the app's root component for the guest Wi-Fi widget: its receiver, worker and
 * scheduler are not built by the graph and look the provider up through it.
 */
interface GuestsEntryPoint {
    val elraNexProvider: Provider<ElraNexProvider>
}
