package app.metrica

import android.content.Context
import android.content.SharedPreferences
import app.ui.support.UiHelpers

class AppMetricaStoreDataSource(context: Context) {
    /**
     * The preferences instance is obtained once, when this object is built.
     */
    val preferences: SharedPreferences = UiHelpers.getSharedPrefs(context)
}
