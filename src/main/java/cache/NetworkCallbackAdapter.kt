/*
 * Each mode casts outEndpoint to the type that mode expects and reacts to connectivity events in
 * its own way. Modes 0 and 3 report availability as a true or false flag. Modes 1 and 2 repeat one
 * call on available, lost and unavailable. Mode 4 refreshes a w3.g_2 tracker when capabilities
 * change or the network is lost. Events a mode does not handle fall through to the empty
 * ConnectivityManager.NetworkCallback defaults.
 */
package cache

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.yandex.passport.internal.network.g_2
import com.yandex.passport.internal.ui.bouncer.model.B0_2
import l5.o_2
import p3.p_2
import s5.l_2
import w3.h_2

// Network callback whose reaction is selected by mode.
class NetworkCallbackAdapter(val mode: Int, val outEndpoint: Any?) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network?) {
        when (this.mode) {
            0 -> {
                Eb.c_2.x(outEndpoint as Eb.c_2, network, true)
            }
            1 -> {
                super.onAvailable(network)
                (outEndpoint as g_2).h(outEndpoint.l())
            }
            2 -> {
                super.onAvailable(network)
                B0_2.a(outEndpoint as B0_2)
            }
            3 -> {
                // Nothing is done on the callback's own thread: an o_2 runnable carrying true is
                // posted through l_2.f(), and onLost posts one carrying false.
                val runnable: o_2 = o_2(this, true)
                l_2.f().post(runnable)
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network?, networkCapabilities: NetworkCapabilities?) {
        when (this.mode) {
            4 -> {
                p_2.d().a(h_2.a, "Network capabilities changed: $networkCapabilities")
                val tracker = outEndpoint as w3.g_2
                tracker.c(h_2.a(tracker.f))
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network?) {
        when (this.mode) {
            0 -> {
                Eb.c_2.x(outEndpoint as Eb.c_2, network, false)
            }
            1 -> {
                super.onLost(network)
                (outEndpoint as g_2).h(outEndpoint.l())
            }
            2 -> {
                super.onLost(network)
                B0_2.a(outEndpoint as B0_2)
            }
            3 -> {
                val runnable: o_2 = o_2(this, false)
                l_2.f().post(runnable)
            }
            else -> {
                p_2.d().a(h_2.a, "Network connection lost")
                val tracker = outEndpoint as w3.g_2
                tracker.c(h_2.a(tracker.f))
            }
        }
    }

    override fun onUnavailable() {
        when (this.mode) {
            1 -> {
                super.onUnavailable()
                (outEndpoint as g_2).h(outEndpoint.l())
            }
            2 -> {
                super.onUnavailable()
                B0_2.a(outEndpoint as B0_2)
            }
            else -> super.onUnavailable()
        }
    }
}
