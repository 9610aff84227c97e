package com.yandex.passport.internal.smsretriever

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.yandex.passport.internal.storage.AccountStorage

/**
 * Starts Google's SMS retriever, so that the next SMS with the app's hash reaches the app (the
 * sloth's SMS-code command waits for it); built from the application context and the SDK's
 * preferences.
 */
class SmsRetrieverHelper(
    private val context: Context,
    private val preferenceStorage: AccountStorage,
) {
    fun startSmsRetriever() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}
