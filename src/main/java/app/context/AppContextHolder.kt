package app.context

import android.content.Context

/** The DI graph's module that holds the application context (AppComponent2's appContextHolder). */
class AppContextHolder(val context: Context)
