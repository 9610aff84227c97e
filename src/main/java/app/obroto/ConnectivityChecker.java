/*
 * Reads the active network and its capabilities from the ConnectivityManager to answer three
 * questions: whether Wi-Fi or cellular is up, whether traffic runs over a VPN, and which transport
 * kind it is. Each method queries again on every call, and the class keeps no state besides the
 * manager.
 */
package app.obroto;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityChecker {

    public final boolean isNetworkAvailable() {
        NetworkCapabilities networkCapabilities;
        boolean z = false;
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        // No default network, or no capabilities for it, means offline; the assignment inside the
        // condition fetches capabilities only when a network exists.
        if (activeNetwork == null || (networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork)) == null) {
            return false;
        }
        // Wi-Fi or cellular transport
        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
            // An ethernet-only network leaves z false here, although getNetworkType reports it as
            // "ethernet".
            z = true;
        }
        return z;
    }

    /** Whether the active network runs through a VPN (the browser screens report it with an error page). */
    public final boolean isVpnConnected() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = activeNetwork == null ? null : this.connectivityManager.getNetworkCapabilities(activeNetwork);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** The active network's kind ("wifi", "cellular", "ethernet", "other", or "none"), reported as the internet speed. */
    public final String getNetworkType() {
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = activeNetwork == null ? null : this.connectivityManager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) {
            return "none";
        }
        // Transports are checked in the order Wi-Fi, cellular, ethernet, so a network that carries
        // several of them reports the first match; for example, Wi-Fi plus cellular gives "wifi".
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet" : "other";
    }

    /**
     * Only the manager is held; getActiveNetwork needs the ACCESS_NETWORK_STATE permission.
     */
    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
