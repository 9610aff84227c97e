/*
 * Gets a push token from Huawei Mobile Services when available, or from Firebase otherwise, and
 * turns incoming push data into notification requests. tokenFlow emits the first token, then emits
 * each later non-null tokenState value, tagged with the provider chosen when collection began.
 * dispatchNotification cancels two startup histograms and starts CarScreenService. It then parses
 * the message on a background coroutine and hands the request to tokenChannelFlow collectors.
 */
package app.push

import android.content.Context
import android.content.Intent
import car.CarScreenService
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.metrica.HistogramsManager
import app.messaging.MessagingToken as TokenResult
import app.messaging.MessagingTokenType as Provider
import app.messaging.Notification as NotificationPayload
import app.messaging.NotificationContent
import app.messaging.NotificationRequest
import app.messaging.XivaData as SessionInfo
import app.scope.AppScope as ApplicationCoroutineScope
import dagger.Lazy
import refresh.DataRefresher

class PushController (
    val context: Context,
    val json: Json,
    val firebaseMessaging: Lazy<FirebaseMessaging>,
    val applicationCoroutineScope: ApplicationCoroutineScope,
    val histogramsManager: HistogramsManager,
) {

    /**
     * Rendezvous channel with no buffer, so send in dispatchNotification suspends until a
     * collector of tokenChannelFlow takes the request.
     */
    private val tokenChannel = Channel<NotificationRequest>()
    val tokenState = MutableStateFlow<String?>(null)

    /**
     * Each request received through receiveAsFlow goes to only one collector, even if several
     * collect.
     */
    val tokenChannelFlow = tokenChannel.receiveAsFlow()

    /**
     * Cold flow: the provider check and token fetch run again for each collector, and it never
     * completes because it keeps collecting tokenState.
     */
    val tokenFlow: Flow<TokenResult> = flow {
        val provider: Provider
        val token: String
        // Huawei Mobile Services unavailable: use Firebase instead
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != 0) {
            provider = Provider.FIREBASE
            // Suspends until the Firebase token task completes, then resumes with its result.
            token = suspendCoroutine<String> { continuation ->
                firebaseMessaging.get().token.addOnCompleteListener { task ->
                    continuation.resume(task.result)
                }
            }
        } else {
            provider = Provider.HUAWEI
            token = resolveToken()
        }
        emit(TokenResult(token, provider))
        // Re-emit tokens that are updated later
        tokenState.collect { newToken ->
            if (newToken != null) {
                emit(TokenResult(newToken, provider))
            }
        }
    }

    /**
     * Runs the HMS token call on the IO dispatcher, using the app id read from the AGConnect
     * configuration.
     */
    private suspend fun resolveToken(): String = withContext(Dispatchers.IO) {
        val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
        HmsInstanceId.getInstance(context).getToken(appId, "HCM")
    }

    fun dispatchNotification(data: Map<String, String>) {
        histogramsManager.cancel("appStart")
        histogramsManager.cancel("appStartToFullLoad")
        val intent = Intent(context, CarScreenService::class.java)
        intent.action = "UPDATE_CAR_SCREEN"
        context.startService(intent)
        applicationCoroutineScope.launch(Dispatchers.Default) {
            // Only data with a non-blank "service" builds a request. If "notification" or "xiva"
            // is missing, the coroutine throws and nothing is sent.
            val notification = if (!data["service"].isNullOrBlank()) {
                val notificationPayload = json.decodeFromString(
                    NotificationPayload.serializer(),
                    data["notification"]
                        ?: throw IllegalArgumentException("Field 'notification' for Sample-Staff-Client notifications is required")
                )
                NotificationRequest(
                    data["service"]
                        ?: throw IllegalArgumentException("Field 'service' for Sample-Staff-Client notifications is required"),
                    NotificationContent(notificationPayload.title, notificationPayload.description),
                    notificationPayload.data,
                    json.decodeFromString(
                        SessionInfo.serializer(),
                        data["xiva"]
                            ?: throw IllegalArgumentException("Field 'xiva' for xiva-notifications is required")
                    )
                )
            } else null

            // The refresh starts only after send returns, which means a collector has received the
            // request.
            notification?.let {
                tokenChannel.send(it)
                DataRefresher.refresh(6, context)
            }
        }
    }
}
