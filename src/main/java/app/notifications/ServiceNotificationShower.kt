/*
 * Posts one system notification for a push request, but only when the request's service id matches
 * the push tag of a listed service and a channel with that tag exists. Tapping it opens
 * AppActivity with the request's deeplink URL as an extra, and the title and text come from the
 * request content when it is present.
 */
package app.notifications

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.messaging.NotificationRequest
import kotlinx.coroutines.flow.first
import ru.yandex.team.app.clean.app.AppActivity

class ServiceNotificationShower(
    private val dependencies: NotificationDependencies,
    private val notificationData: NotificationRequest
) {

    
    suspend fun show() {
        // Takes only the first catalog snapshot and skips services without a tag; when nothing
        // matches, the call ends without posting.
        val serviceId = dependencies.servicesRepository
            .filteredServices
            .first()
            .map { it.pushSettings?.tag.orEmpty() }
            .filter { it.isNotEmpty() }
            .find { id ->
                id == notificationData.serviceId
            } ?: return
        // The matched tag doubles as the channel id that is passed to the builder below.
        val channelExists = with(dependencies.notificationManager) {
            getNotificationChannel(serviceId) != null
        }
        if (!channelExists) return

        val context = dependencies.context
        val intent = Intent(context, AppActivity::class.java).apply {
            putExtra("deeplink", notificationData.deeplink.url)
        }
        // Random id from 1 upward, so a new notification does not replace an earlier one unless
        // their ids coincide.
        val notificationId = (1..Int.MAX_VALUE).random()
        // The notification's id is the request code, so each notification keeps its own link
        // (with one request code, FLAG_UPDATE_CURRENT gave every shown notification the latest link).
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, serviceId)
            .setSmallIcon(2131231443)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .also {
                // Without content, the notification has no title or text.
                notificationData.content?.run {
                    it.setContentTitle(title)
                    it.setContentText(description)
                }
            }
            .setColor(context.getColor(2131100704))
            .build()
        with(dependencies.notificationManager) {
            notify(notificationId, notification)
        }
    }
}

/** Shows the notification of a push request (EventCollector case 19). */
suspend fun NotificationDependencies.showNotification(request: NotificationRequest) =
    ServiceNotificationShower(this, request).show()
