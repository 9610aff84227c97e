/*
 * Holds the app's default SharedPreferences, fetched once from the given context when the data
 * source is built.
 */
package app.metrica

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class AppMetricaStoreDataSource(context: Context) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
