package com.yandex.passport.internal.push

import android.content.ContentValues
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.GcmSubscriptionReader
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.PushSubscribeParams
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.properties.PassportProperties2
import java.security.MessageDigest

/**
 * Subscribes a stored account to the SDK's pushes with this device's push token; an account
 * already subscribed with the same token, or one whose pushes are off, is not asked for again.
 */
class GreatAgainPushSubscriptionManager(
    private val properties: PassportProperties2,
    private val pushSubscriber: PushToken,
    val accountsRetriever: AccountProvider2,
    private val gcmSubscriptionsDao: GcmSubscriptionReader,
    private val databaseHelper: DatabaseHelper,
    private val subscribeRequest: PushSubscribeRequest,
) {
    /** True when a subscription was made now. */
    suspend fun subscribe(uid: Uid2): Boolean {
        val account = accountsRetriever.fetchAccount().getAccountByUid(uid) ?: return false
        if (!pushSubscriber.accountPreferences.forUid(uid).isSubscribedToPush) return false
        val token = pushSubscriber.token() ?: return false
        val hash = MessageDigest.getInstance("SHA-256").digest(token.toByteArray()).joinToString("") { "%02x".format(it) }
        if (gcmSubscriptionsDao.findSubscription(uid)?.gcmTokenHash == hash) return false
        subscribeRequest(PushSubscribeParams(uid.environment, account.masterToken, token, properties.applicationPackageName)).getOrThrow()
        databaseHelper.writableDatabase.insertWithOnConflict("gcm_subscriptions", null, ContentValues().apply {
            put("uid", uid.toSerializedString())
            put("gcm_token_hash", hash)
        }, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
        return true
    }

    /** Removes the account's subscription at the backend; once removed, the token it was made with is forgotten. */
    suspend fun unsubscribe(uid: Uid2) {
        pushSubscriber.unsubscribeRequest.sendRequest(uid.environment, uid).onSuccess {
            databaseHelper.writableDatabase.delete("gcm_subscriptions", "uid = ?", arrayOf(uid.toSerializedString()))
        }
    }
}

/** The subscription manager under the name the push registration use case gives it. */
typealias CommonSpinnerFactory = GreatAgainPushSubscriptionManager
