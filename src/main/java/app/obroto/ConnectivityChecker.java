package app.obroto;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Reports whether the device has an active network over Wi-Fi or cellular.
 */
public final class ConnectivityChecker {

    public final boolean isNetworkAvailable() {
        NetworkCapabilities networkCapabilities;
        boolean z = false;
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        // With no active network, or no capabilities for it, the answer is false rather than an
        // error.
        if (activeNetwork == null || (networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork)) == null) {
            return false;
        }
        // Wi-Fi or cellular transport
        if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
            z = true;
        }
        return z;
    }

    public final ConnectivityManager connectivityManager;

    public ConnectivityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
