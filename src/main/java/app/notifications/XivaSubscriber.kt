/*
 * Subscribes a device to push events. It reads the AppMetrica uuid and device id from the stored
 * context, then sends the request to the data source's base URL. XivaSubscribeBody fills in that
 * request. Only I/O failures are caught, and each one is reported as an analytics event, so the
 * caller is not told about it. Other exceptions pass through to the caller.
 */
package app.notifications

import analytics.AnalyticsReporter
import app.coroutine.AuthSessionManager
import app.flow.collect.ServiceCatalog
import app.metrica.AppMetricaDependencies
import app.push.PushController
import app.services2.ServiceFormatter
import app.scope.AppScope
import app.subscriptions.DisabledEvents as EventItem
import io.appmetrica.analytics.AppMetrica
import java.io.IOException
import tracking.AnalyticsError
import tracking.Platform

class XivaSubscriber(
    val appMetricaRepository: AppMetricaDependencies,
    val authRepository: AuthSessionManager,
    val xivaRemoteDataSource: MessagingRepository,
    val errorReporter: AnalyticsReporter,
    val messagingRepository: PushController,
    val applicationCoroutineScope: AppScope,
    val pushNotificationRepository: NotificationChannelsManager,
    val servicesRepository: ServiceCatalog,
    val serviceFormatter: ServiceFormatter
) {
    // region Subscribe
    suspend fun subscribe(
        token: String,
        platform: String,
        appName: String,
        userId: Long,
        events: List<EventItem>
    ) {
        try {
            // Both ids may be null and are passed on as nullable values.
            val uuid = AppMetrica.getUuid(appMetricaRepository.context)
            val deviceId = AppMetrica.getDeviceId(appMetricaRepository.context)
            // The request id handling and the HTTP method are chosen by the client. This call only
            // gives it the URL and the request builder.
            xivaRemoteDataSource.client.sendRequestWithRequestId(
                "${xivaRemoteDataSource.config.baseUrl}/v2/subscribe/app",
                XivaSubscribeBody(
                    appName,
                    platform,
                    uuid,
                    userId,
                    deviceId,
                    events,
                    token,
                    xivaRemoteDataSource
                )
            )
        } catch (e: IOException) {
            // The report is tagged for both Android and iOS and carries the IOException wrapped in
            // AnalyticsError.
            errorReporter.reportEvent(
                event = "xiva_subscribe_error",
                message = "Ошибка подписки на Xiva",
                component = "xiva",
                source = AnalyticsError(e),
                platforms = setOf(Platform.ANDROID, Platform.IOS)
            )
        }
    }
    // endregion Subscribe
}
