package com.yandex.passport.internal.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.analytics.PushEvent
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.backend.requests.OtpRequest
import com.yandex.passport.internal.network.backend.requests.OtpRequestParams
import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.storage.AccountStorage

/**
 * The notification helper of the SDK's pushes: shows a push that opens a web page for a stored
 * account as a notification (with the account's one-time password when the push asks for it) and
 * records that it was shown.
 */
internal class PushRegistrar(
    private val context: Context,
    val accountsRepository: AccountProvider2,
    val eventReporter: EventReporter,
    val reporter: PushReporter,
    val analyticsIdentifiersProvider: AnalyticalIdentifiersProvider,
    val appIdentity: ApplicationDetailsProvider,
    private val pushSubscriber: PushToken,
    private val otpRequest: OtpRequest,
    val coroutineScopes: CoroutineScopeProvider,
    val flagRepository: FlagRepository,
) {
    /** The helper whose account settings (push on, logged in) a push is checked against: this one. */
    val notificationHelper: PushRegistrar get() = this

    /** Each account's push settings. */
    val accountStorage: AccountStorage get() = pushSubscriber.accountPreferences

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Shows [push] for [account]: its title and body (the body meant to carry a code, followed by
     * [code], when a code is given); tapping it opens the push's page. A silent push shows nothing.
     */
    fun showNotification(account: AccountInfo, push: WebViewPush, code: String?) {
        if (push.isSilent) return
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.applicationInfo.loadLabel(context.packageManager)).build()
        )
        val text = if (code == null) push.body else listOfNotNull(push.bodyIncludeCode ?: push.body, code).joinToString(" ")
        val page = Intent(Intent.ACTION_VIEW, Uri.parse(push.webviewUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val id = push.pushId?.hashCode() ?: account.uid.value.toInt()
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(push.title)
            .setSubText(push.subtitle)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, page, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        notificationManager.notify(id, notification)
    }

    /**
     * Asks the backend for the account's one-time password and shows [push] with it (the sign-in
     * of [trackId] waits for that code); without a code the push is shown as it came.
     */
    suspend fun showNotificationWithCode(account: AccountInfo, trackId: String, push: WebViewPush) {
        val code = otpRequest(OtpRequestParams(account.uid.environment, account.masterToken)).getOrNull()?.otp
        showNotification(account, push, code)
    }

    /** Records that [push] was shown for [account]. */
    suspend fun trackNotificationShown(push: WebViewPush, account: AccountInfo) {
        eventReporter.analyticsTracker.trackEvent(
            NOTIFICATION_SHOWN,
            mapOf("push_id" to push.pushId, "uid" to account.uid.value.toString(), "event_name" to push.eventName),
        )
    }

    private companion object {
        const val CHANNEL_ID = "com.yandex.passport"
        val NOTIFICATION_SHOWN = PushEvent("push.notification_shown")
    }
}
