package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.ui.support.UiHelpers

/**
 * Thin wrapper over the shared preferences file that UiHelpers returns.
 */
class PreferenceStore(context: Context) {

    val prefs: SharedPreferences = UiHelpers.getSharedPrefs(context)

    fun putString(key: String?, value: String) {
        // apply() writes in the background, so a read right after this sees the new value in
        // memory, but it may not be on disk yet.
        prefs.edit().putString(key, value).apply()
    }
}
