package H5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A broadcast receiver that hands every intent it receives to the given function.
 */
class d_2(private val onIntent: (Intent) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        onIntent(intent)
    }
}
