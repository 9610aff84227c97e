package Eg

import android.content.Context
import app.coroutine.AuthSessionManager
import app.obroto.LocationProvider

/** The calendar widget's data source (AppComponent2 case 64). */
class CalendarWidgetDataSource(
    val authSessionManager: AuthSessionManager,
    val context: Context,
    val locationProvider: LocationProvider,
)
