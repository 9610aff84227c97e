package com.yandex.passport.internal.push

import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.passport.internal.storage.AccountStorage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** This device's push token (from the push service the app uses) and the accounts' push settings. */
class PushToken(val accountPreferences: AccountStorage, private val tokenSource: suspend () -> String?) {

    /** With the token Firebase Cloud Messaging gives this app (the component's push subscriber). */
    constructor(accountPreferences: AccountStorage) : this(accountPreferences, ::firebaseToken)

    suspend fun token(): String? = tokenSource()
}

/** The app's Firebase Cloud Messaging token; none when the service could not give one. */
private suspend fun firebaseToken(): String? = suspendCancellableCoroutine { continuation ->
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        continuation.resume(if (task.isSuccessful) task.result else null)
    }
}
