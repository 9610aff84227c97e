/*
 * Bundles the context, session manager, app scope and preference store the metrics code needs, and
 * builds one MVI reporter for each instance.
 */
package app.metrica

import android.content.Context
import app.scope.AppScope
import app.coroutine.AuthSessionManager

class AppMetricaDependencies(
    val context: Context,
    val authRepository: AuthSessionManager,
    val applicationCoroutineScope: AppScope,
    val appmetricaStoreDataSource: AppMetricaStoreDataSource,
) {
    val reporter: AppMetricaMviReporter = AppMetricaMviReporter()
}
