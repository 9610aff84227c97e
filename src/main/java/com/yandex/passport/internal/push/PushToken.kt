package com.yandex.passport.internal.push

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.yandex.passport.internal.network.backend.requests.ProfileRequest
import com.yandex.passport.internal.storage.AccountStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * This device's push token (from the push service the app uses), the accounts' push settings and
 * the request that removes an account's push subscription.
 */
class PushToken internal constructor(
    val accountPreferences: AccountStorage,
    internal val unsubscribeRequest: ProfileRequest,
    private val tokenSource: suspend () -> String?,
) {

    /** With the token of the push service the app uses (the component's push subscriber). */
    internal constructor(accountPreferences: AccountStorage, unsubscribeRequest: ProfileRequest) :
        this(accountPreferences, unsubscribeRequest, { pushToken(accountPreferences.context) })

    suspend fun token(): String? = tokenSource()
}

/**
 * The app's push token, from the service its push controller picks: Huawei's where Huawei Mobile
 * Services are available (its token call blocks, so it runs on the IO dispatcher), else Firebase
 * Cloud Messaging's; none when Firebase could not give one.
 */
private suspend fun pushToken(context: Context): String? =
    if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0) {
        withContext(Dispatchers.IO) {
            HmsInstanceId.getInstance(context).getToken(AGConnectOptionsBuilder().build(context).getString("client/app_id"), "HCM")
        }
    } else {
        suspendCancellableCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
    }
