package app.core4

import android.content.SharedPreferences
import java.io.Closeable

/**
 * A registered listener that close() takes off again; kind says what it was registered with
 * (1: a SharedPreferences change listener, from SharedPrefsStore.observe).
 */
class ListenerRegistration(private val kind: Int, private val owner: Any, private val listener: Any) : Closeable {
    override fun close() {
        when (kind) {
            1 -> (owner as SharedPreferences)
                .unregisterOnSharedPreferenceChangeListener(listener as SharedPreferences.OnSharedPreferenceChangeListener)
        }
    }
}
