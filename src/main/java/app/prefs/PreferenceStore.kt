package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Thin wrapper over the default shared preferences file.
 */
class PreferenceStore(context: Context) {

    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /** The same preferences under the name the onboarding load reads. */
    val preferences: SharedPreferences get() = prefs

    fun putString(key: String?, value: String) {
        // apply() writes in the background, so a read right after this sees the new value in
        // memory, but it may not be on disk yet.
        prefs.edit().putString(key, value).apply()
    }

    /** Kept the same way (the debug menu's assessment reset writes its time with it). */
    fun putLong(key: String?, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
