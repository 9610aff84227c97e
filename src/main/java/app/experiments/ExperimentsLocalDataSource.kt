package app.experiments

import android.content.Context
import app.scope.AppScope

/** The experiments' local store (AppComponent2 case 41). */
class ExperimentsLocalDataSource(val context: Context, val applicationCoroutineScope: AppScope)
