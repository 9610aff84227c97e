package app.experiments

import analytics.AnalyticsReporter
import android.content.Context

/** The experiments service's client (AppComponent2 case 42; the services catalog reads it as varioqub). */
class DatabaseHelper(val context: Context, val analyticsReporter: AnalyticsReporter)
