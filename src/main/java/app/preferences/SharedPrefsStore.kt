/*
 * Wraps SharedPreferences with getters that return null for absent keys and setters that each open
 * an editor and save it. observe registers a PreferenceListener seeded with the key's current
 * value and returns a ListenerRegistration around it.
 */
package app.preferences

import android.content.SharedPreferences
import app.core4.ListenerRegistration
import kotlin.jvm.internal.Ref

class SharedPrefsStore constructor(
    sharedPreferences: SharedPreferences
) {
    val sharedPreferences: SharedPreferences = sharedPreferences

    fun observe(key: String, onChange: () -> Unit): ListenerRegistration {
        val lastValue: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        // Seeding with the current value means onChange fires only for a later change, not on
        // registration.
        lastValue.element = sharedPreferences.all.get(key)
        val listener = PreferenceListener(key, this, lastValue, onChange)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        return ListenerRegistration(1, sharedPreferences, listener)
    }

    fun getLong(key: String): Long? {
        return when {
            sharedPreferences.contains(key) -> sharedPreferences.getLong(key, 0L)
            else -> null
        }
    }

    fun getString(key: String): String? {
        return when {
            sharedPreferences.contains(key) -> sharedPreferences.getString(key, "")
            else -> null
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        // The Kotlin apply block runs on the Editor, so commit() and apply() inside it are the
        // Editor's own save methods.
        sharedPreferences.edit().putBoolean(key, value).apply {
            if (commitNow) commit() else apply()
        }
    }

    /**
     * commitNow is always false, so every write here saves asynchronously through Editor.apply.
     */
    val commitNow: Boolean
        get() {
            return false
        }

    fun setLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply {
            if (commitNow) commit() else apply()
        }
    }

    fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply {
            if (commitNow) commit() else apply()
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply {
            if (commitNow) commit() else apply()
        }
    }

}
