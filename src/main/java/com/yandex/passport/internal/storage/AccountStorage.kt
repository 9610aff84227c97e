package com.yandex.passport.internal.storage

import android.content.Context
import com.yandex.passport.internal.entities.Uid2

/** The SDK's own preferences: which account is the current one (its uid and name), push subscription state. */
class AccountStorage(val context: Context) {
    private val preferences = context.getSharedPreferences("passport_preferences", Context.MODE_PRIVATE)

    var currentAccountUid: Uid2?
        get() = preferences.getString(KEY_CURRENT_UID, null)?.let { Uid2.parse(it) }
        set(value) = preferences.edit().putString(KEY_CURRENT_UID, value?.toSerializedString()).apply()

    var currentAccountName: String?
        get() = preferences.getString(KEY_CURRENT_NAME, null)
        set(value) = preferences.edit().putString(KEY_CURRENT_NAME, value).apply()

    /** The SDK version the push subscriptions were last brought up to date with. */
    var pushSubscriptionVersion: String?
        get() = preferences.getString(KEY_PUSH_SUBSCRIPTION_VERSION, null)
        set(value) = preferences.edit().putString(KEY_PUSH_SUBSCRIPTION_VERSION, value).apply()

    /** Whether signing in automatically from the credential manager is turned off. */
    var autoLoginFlag: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LOGIN_FROM_CREDENTIAL_MANAGER_DISABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_AUTO_LOGIN_FROM_CREDENTIAL_MANAGER_DISABLED, value).apply()

    /** Whether the stored accounts were migrated. */
    var accountsMigrated: Boolean
        get() = preferences.getBoolean(KEY_ACCOUNTS_MIGRATED, false)
        set(value) = preferences.edit().putBoolean(KEY_ACCOUNTS_MIGRATED, value).apply()

    val uid: Uid2? get() = currentAccountUid

    /** What the SDK keeps for one account. */
    fun forUid(uid: Uid2): AccountRecord = AccountRecord(uid.toSerializedString())

    inner class AccountRecord(private val key: String) {
        var isSubscribedToPush: Boolean
            get() = preferences.getBoolean("is_subscribed_to_push/$key", true)
            set(value) = preferences.edit().putBoolean("is_subscribed_to_push/$key", value).apply()

        /** Whether the account is signed in here; logging out turns its pushes off, and that is what is kept. */
        val isLoggedIn: Boolean get() = isSubscribedToPush

        var isAutoLoginDisabled: Boolean
            get() = preferences.getBoolean("is_auto_login_disabled/$key", false)
            set(value) = preferences.edit().putBoolean("is_auto_login_disabled/$key", value).apply()

        /** When the account was synced on request (epoch millis). */
        var syncTimestamps: List<Long>
            get() = preferences.getString("sync_timestamps/$key", null)
                ?.split(',')?.filter { it.isNotEmpty() }?.map { it.toLong() } ?: emptyList()
            set(value) = preferences.edit().putString("sync_timestamps/$key", value.joinToString(",")).apply()

        /** Marks the account as migrated. */
        fun setFlag(migrated: Boolean) = preferences.edit().putBoolean("is_migrated/$key", migrated).apply()
    }

    val name: String? get() = currentAccountName

    private companion object {
        const val KEY_CURRENT_UID = "current_account_uid"
        const val KEY_CURRENT_NAME = "current_account_name"
        const val KEY_PUSH_SUBSCRIPTION_VERSION = "push_subscription_version"
        const val KEY_AUTO_LOGIN_FROM_CREDENTIAL_MANAGER_DISABLED = "auto_login_from_credential_manager_disabled"
        const val KEY_ACCOUNTS_MIGRATED = "accounts_migrated"
    }
}
