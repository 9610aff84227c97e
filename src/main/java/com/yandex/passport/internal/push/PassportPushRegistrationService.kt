package com.yandex.passport.internal.push

import android.content.Intent
import androidx.core.app.JobIntentService
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.di.PassportDi
import kotlinx.coroutines.runBlocking

/** The work the push subscription manager enqueues: a "remove" removes the push subscription of its "master_account". */
class PassportPushRegistrationService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val account = intent.getParcelableExtra<ParcelableAccount>("master_account")
        if (intent.getStringExtra("intent_type") == "remove" && account != null) {
            runBlocking { PassportDi.getPassportProcessGlobalComponent().getPushSubscriptionManager().unsubscribe(account.uid) }
        }
    }
}
