/*
 * Bundles the context, notification manager, push controller, service catalog, formatter and
 * application scope, which the notification classes receive as one object.
 */
package app.notifications

import android.app.NotificationManager
import android.content.Context
import app.flow.collect.ServiceCatalog
import app.push.PushController
import app.scope.AppScope
import app.services2.ServiceFormatter

class NotificationDependencies(
    val context: Context,
    val messagingRepository: PushController,
    val applicationCoroutineScope: AppScope,
    val notificationManager: NotificationManager,
    val servicesRepository: ServiceCatalog,
    val serviceFormatter: ServiceFormatter
) {
    /** The scope the push collector shows each notification in (EventCollector case 19). */
    val launcher: AppScope get() = applicationCoroutineScope
}
