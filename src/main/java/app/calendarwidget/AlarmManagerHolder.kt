/*
 * Holds a context together with its AlarmManager, fetched once at construction.
 */
package app.calendarwidget

import android.app.AlarmManager
import android.content.Context

class AlarmManagerHolder(val context: Context) {
    val alarmManager: AlarmManager? =
        context.getSystemService(AlarmManager::class.java)
}
