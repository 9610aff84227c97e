package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.callbacks.ActionBase

/** A receiver that hands each broadcast to its owner's onChange. */
class CallbackReceiver(@JvmField val kind: Int, @JvmField val owner: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (owner as ActionBase).onChange()
    }
}
