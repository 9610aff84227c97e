package delegate

import android.content.Context

/** The part of an activity's delegate that listens for changes of the system: its context. */
interface ActivityDelegate {
    val context: Context
}
