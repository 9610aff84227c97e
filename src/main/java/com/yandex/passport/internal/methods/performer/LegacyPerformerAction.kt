/*
 * Runs one of a set of legacy account-service operations, chosen by an integer index fixed when
 * each shared instance is built in the companion object. A caller invokes an instance with the
 * provider helper and a method request, and the selected branch casts the request to the type it
 * expects and reads its arguments from the request's step or argument values. Each branch then
 * calls into the helper's repositories, storages, API clients, updaters or push handler, and
 * returns either that call's result or Unit. Many branches translate IO, JSON, API and common
 * exceptions into the public passport exception types, and two branches report success or failure
 * analytics before returning or rethrowing.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.NoMasterTokenException
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportIoException
import com.yandex.passport.api.exception.PassportLoginException
import com.yandex.passport.common.exception.PassportCommonException
import com.yandex.passport.internal.AccountInfo as AccountRecord
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.LegacyExtraData
import com.yandex.passport.internal.legacyExtraData
import com.yandex.passport.internal.analytics.AnnouncementReason
import com.yandex.passport.internal.analytics.PushEvent
import com.yandex.passport.internal.analytics.SuccessEvent
import com.yandex.passport.internal.methods.AcceptAuthInTrackMethod
import com.yandex.passport.internal.methods.DowngradeAccountMethod
import com.yandex.passport.internal.methods.DropAllTokensByUidMethod
import com.yandex.passport.internal.methods.GetAuthorizationUrlMethod
import com.yandex.passport.internal.methods.GetLinkageCandidateMethod
import com.yandex.passport.internal.methods.GetTurboAppUserInfoMethod
import com.yandex.passport.internal.methods.GetUserInfoMethod
import com.yandex.passport.internal.methods.IsAutoLoginDisabledMethod
import com.yandex.passport.internal.methods.MethodRequest
import com.yandex.passport.internal.methods.SaveLegacyExtraDataMethod
import com.yandex.passport.internal.methods.SetAutoLoginDisabledMethod
import com.yandex.passport.internal.methods.SetAutoLoginFromCredentialManagerDisabledMethod
import com.yandex.passport.internal.methods.SmsCodeRequest
import com.yandex.passport.internal.methods.StashValueBatchMethod
import com.yandex.passport.internal.methods.StashValueMethod
import com.yandex.passport.internal.methods.StoreExperimentsMethod
import com.yandex.passport.internal.methods.TrackEvent
import com.yandex.passport.internal.methods.UpdateAccountInfoMethod
import com.yandex.passport.internal.methods.UpdatePersonProfileMethod
import com.yandex.passport.internal.network.exception.ApiException
import com.yandex.passport.internal.provider.InternalProviderHelper
import com.yandex.passport.internal.push.WebViewPush
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.legacy.LegacyLog
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.logging.PassportLog as Logger
import org.json.JSONException

/**
 * Two-argument function object whose behaviour depends only on index. Every companion instance
 * passes arity 2, matching the two parameters of invoke.
 */
internal class LegacyPerformerAction(arity: Int, @JvmField val index: Int) :
    Lambda<Any?>(arity), Function2<InternalProviderHelper, MethodRequest, Any?> {

    /**
     * Dispatches on index. Each branch casts request to one concrete request type, so pairing an
     * instance with the wrong request type throws ClassCastException. Indices 0 to 19 have their
     * own branches, and any other index, including 20, falls to the final branch.
     */
    override fun invoke(context: InternalProviderHelper, request: MethodRequest): Any? {
        return when (index) {
            0 -> {
                // updateAccountInfo
                val args = (request as UpdateAccountInfoMethod).pairStep.value
                // The pair's first element is passed to link as the source uid and the second as
                // the target uid.
                val sourceUid = args.first
                val targetUid = args.second

                val reporter = context.eventReporter
                // If link throws, an UPDATE event with success "false" is tracked and the same
                // exception is rethrown. The "true" event below is recorded only after link
                // returns normally. Both values are sent as strings.
                try {
                    context.userInfoUpdater.link(sourceUid, targetUid)
                } catch (e: Exception) {
                    val params = androidx.collection.ArrayMap<String, Any?>()
                    params.put("success", false.toString())
                    reporter.analyticsTracker.trackEvent(SuccessEvent.UPDATE, params)
                    throw e
                }
                val params = androidx.collection.ArrayMap<String, Any?>()
                params.put("success", true.toString())
                reporter.analyticsTracker.trackEvent(SuccessEvent.UPDATE, params)
                Unit
            }
            1 -> {
                // saveLegacyExtraData
                val uid = (request as SaveLegacyExtraDataMethod).uidStep.value
                // When no stored account has this uid, the branch does nothing and returns Unit.
                val accountRecord = context.accountsRepository.fetchAccount().getAccountByUid(uid)
                if (accountRecord != null) {
                    val extraData = accountRecord.legacyExtraData()
                    // Re-serialized without the leading value and with a zero timestamp
                    val legacyExtraDataBody = LegacyExtraData(
                        null,
                        extraData.displayName,
                        extraData.avatarUrl,
                        extraData.isAvatarEmpty,
                        extraData.isStaff,
                        extraData.isBetaTester,
                        extraData.firstName,
                        extraData.lastName,
                        0L
                    ).serialize()
                    val accountsUpdater = context.accountsUpdater
                    // The serialized body is written to the Android account first, and only then
                    // is LEGACY_EXTRA_DATA_UPDATED announced, so the announcement follows the
                    // stored change.
                    accountsUpdater.accountManagerHelper.updateLegacyExtraData(accountRecord.androidAccount, legacyExtraDataBody)
                    accountsUpdater.announcer.announce(AnnouncementReason.LEGACY_EXTRA_DATA_UPDATED, true)
                }
                Unit
            }
            2 -> {
                // getDebugJson
                try {
                    // Returns the provider's debug JSON. A JSONException is logged and rethrown
                    // wrapped in PassportErrorException.
                    context.debugJsonProvider.getDebugJson()
                } catch (e: JSONException) {
                    LegacyLog.error("getDebugJSon()", e)
                    throw PassportErrorException(e)
                }
            }
            // Returns the stored autoLoginFlag as it is, with no conversion.
            3 -> {
                // getFlagValue
                context.accountStorage.autoLoginFlag
            }
            4 -> {
                // resetPending: a new schedule of the push subscriptions replaces the pending run
                context.backupper.scheduleSubscriptions()
                Unit
            }
            5 -> {
                // handlePush
                val pushAction = (request as TrackEvent).label.value
                val bundle = request.bundle.value
                // A push object is built only when the bundle has a webview_url. Without one, push
                // stays null and control reaches the not-found branch below, which logs a null
                // uid.
                val push = if (bundle.getString("webview_url") == null) {
                    null
                } else {
                    val protoString = bundle.getString("passp_am_proto")
                    // A missing proto version becomes -1.0f. Text such as "2.5" parses to 2.5f,
                    // while non-numeric text throws NumberFormatException.
                    val protoVersion = if (protoString != null) protoString.toFloat() else -1.0f
                    val pushService = bundle.getString("push_service")
                    val eventName = bundle.getString("event_name")
                    val timestampString = bundle.getString("timestamp")
                    // The bundle timestamp is read as seconds and converted to milliseconds, so
                    // "1700" becomes 1700000. When the key is absent, the current time is used.
                    val timestamp = if (timestampString != null) {
                        TimeUnit.SECONDS.toMillis(timestampString.toLong())
                    } else {
                        Date().time
                    }
                    // uid is required: a missing key throws IllegalStateException, and non-numeric
                    // text throws NumberFormatException from toLong.
                    val uidString = bundle.getString("uid")
                        ?: throw IllegalStateException("missing key uid")
                    val uidValue = uidString.toLong()
                    val pushId = bundle.getString("push_id")
                    val minAmVersion = bundle.getString("min_am_version")
                    val title = bundle.getString("title")
                    val body = bundle.getString("body")
                    // parseBoolean yields true only for "true", ignoring case. A missing key or
                    // any other text gives false, and the same holds for the other boolean flags
                    // here.
                    val isSilent = java.lang.Boolean.parseBoolean(bundle.getString("is_silent"))
                    val subtitle = bundle.getString("subtitle")
                    // webview_url is read again here. The check at the start of the branch has
                    // already ensured it is present, so this throw is not reached on that path.
                    val webviewUrl = bundle.getString("webview_url")
                        ?: throw IllegalStateException("missing key webview_url")
                    val requireWebAuth = java.lang.Boolean.parseBoolean(bundle.getString("require_web_auth"))
                    val bodyIncludeCode = bundle.getString("body_include_code")
                    val trackId = bundle.getString("track_id")
                    val showCodeInNotification =
                        java.lang.Boolean.parseBoolean(bundle.getString("show_code_in_notification"))
                    // Arguments are passed by position, so their order must match the WebViewPush
                    // constructor exactly.
                    WebViewPush(
                        protoVersion, pushService, eventName, timestamp, uidValue, pushId,
                        title, body, subtitle, minAmVersion, isSilent, webviewUrl,
                        requireWebAuth, bodyIncludeCode, trackId, showCodeInNotification
                    )
                }

                val pushHandler = context.pushHandler
                var matched: AccountRecord? = null
                if (push != null) {
                    // Scans the stored accounts in order and keeps the first one whose uid value
                    // equals the push uid. Rows that convert to null are skipped.
                    for (row in pushHandler.accountsRepository.fetchAccount().accounts) {
                        val candidate = row.toAccountInfo()
                        if (candidate != null && candidate.uid.value == push.uid) {
                            matched = candidate
                            break
                        }
                    }
                }
                val accountRecord = matched

                // A notification path is taken only when a push was built, a matching account
                // exists and its token is non-empty. A missing push, a missing account or an empty
                // token all lead to the not-found log and ACCOUNT_NOT_FOUND event.
                if (push != null && accountRecord != null && !accountRecord.token.isNullOrEmpty()) {
                    val notificationHelper = pushHandler.notificationHelper
                    val uid = accountRecord.uid
                    val pushSettings = notificationHelper.accountStorage.forUid(uid)
                    // For a logged-out account only a log line is written. No notification is
                    // shown and no analytics event is sent.
                    if (!pushSettings.isLoggedIn) {
                        if (Logger.logger.isEnabled()) {
                            Logger.log(5, null, 8, "Account with uid $uid was logout and can't show notificaiton")
                        }
                    } else if (push.showCodeInNotification == true) {
                        val trackId = push.trackId
                        if (trackId != null) {
                            val scope = pushHandler.coroutineScopes.global
                            scope.launch { pushHandler.showNotificationWithCode(accountRecord, trackId, push) }
                            scope.launch { pushHandler.trackNotificationShown(push, accountRecord) }
                        } else {
                            pushHandler.showNotification(accountRecord, push, null)
                        }
                    } else {
                        pushHandler.showNotification(accountRecord, push, null)
                    }
                } else {
                    if (Logger.logger.isEnabled()) {
                        Logger.log(5, null, 8, "Account with uid ${push?.uid} not found")
                    }
                    val reporter = pushHandler.eventReporter
                    reporter.analyticsTracker.trackEvent(PushEvent.ACCOUNT_NOT_FOUND, emptyMap())
                }
                Unit
            }
            6 -> {
                // setFlag
                val autoLoginDisabled = (request as SetAutoLoginFromCredentialManagerDisabledMethod).autoLoginStep.value as Boolean
                context.accountStorage.autoLoginFlag = autoLoginDisabled
                Unit
            }
            7 -> {
                // updatePersonProfile
                val requestParams = request as UpdatePersonProfileMethod
                val uid = requestParams.uidStep.value
                val personProfile = requestParams.profileStep.value as PersonProfile
                try {
                    context.accountApi.updatePersonProfile(uid, personProfile)
                } catch (e: PassportCommonException) {
                    throw NoMasterTokenException()
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportErrorException(e.message, e)
                }
                Unit
            }
            8 -> {
                // verifyUrl
                val (uid, uri) = (request as AcceptAuthInTrackMethod)
                val urlValue = uri.value
                try {
                    context.urlVerifier.verifyUrl(uid.value, urlValue)
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportErrorException(e.message, e)
                } catch (e: PassportCommonException) {
                    throw NoMasterTokenException()
                }
            }
            9 -> {
                // getUserInfo
                val uid = (request as GetUserInfoMethod).uidStep.value
                // Returns the user info for the uid. Unlike most branches, PassportCommonException
                // is wrapped in PassportIoException here rather than turned into
                // NoMasterTokenException.
                try {
                    context.accountApi.getUserInfo(uid)
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: PassportCommonException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportErrorException(e.message, e)
                }
            }
            10 -> {
                // updateProperties
                val externalProperties = (request as SmsCodeRequest).uidStep.value
                try {
                    val uid = externalProperties.uid
                    val accountRecord = context.accountsRepository.fetchAccount().getAccountByUid(uid)
                        ?: throw AccountNotFoundException(uid)
                    val lastName = externalProperties.lastName
                    context.apiRepository.forEnvironment(uid.environment)
                        .sendAuthorization(accountRecord.token, lastName, externalProperties.analyticsParams())
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportErrorException(e.message, e)
                } catch (e: PassportCommonException) {
                    throw NoMasterTokenException()
                }
            }
            11 -> {
                // getToken
                val environment = (request as GetTurboAppUserInfoMethod).environmentArgument.value as Environment2
                val token = (request as GetTurboAppUserInfoMethod).keyArgument.value as String
                try {
                    context.apiRepository.forEnvironment(environment)
                        .getUserInfo(token)
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportErrorException(e.message, e)
                } catch (e: PassportCommonException) {
                    throw PassportLoginException("invalid_token", emptyList())
                }
            }
            12 -> {
                // storeExperiments
                val argumentList = (request as StoreExperimentsMethod).argumentsStep
                // associate keeps the last value for a repeated key, so the arguments ("a", "1")
                // and ("a", null) leave "a" mapped to null, and that key is then removed.
                val argumentsMap = argumentList.associate { it.key to it.value() }

                val experimentsStorage = context.experimentsStorage
                argumentsMap.forEach { (key, value) ->
                    val prefs = experimentsStorage.preferences
                    // A null value removes the key and any other value is stored as a string. Each
                    // entry opens its own editor and applies it asynchronously.
                    when (value) {
                        null -> prefs.edit().remove(key).apply()
                        else -> prefs.edit().putString(key, value).apply()
                    }
                }
                Unit
            }
            13 -> {
                // removeAccount
                val uid = (request as DropAllTokensByUidMethod).uidStep.value
                // When no account has this uid, nothing is dropped and Unit is returned.
                context.accountsRepository.fetchAccount().getAccountByUid(uid)?.let { accountRecord ->
                    context.accountRemover.dropClientToken(accountRecord)
                }
                Unit
            }
            14 -> {
                // getAuthorizationUrl
                val properties = (request as GetAuthorizationUrlMethod).urlParam.value as AuthorizationUrlProperties
                try {
                    // Returns the resolved URI as a string. In this branch ApiException is also
                    // wrapped in PassportIoException.
                    context.accountApi.resolveAuthUri(properties).toString()
                } catch (e: PassportCommonException) {
                    throw NoMasterTokenException()
                } catch (e: IOException) {
                    throw PassportIoException(e)
                } catch (e: JSONException) {
                    throw PassportIoException(e)
                } catch (e: ApiException) {
                    throw PassportIoException(e)
                }
            }
            15 -> {
                // stashValue
                val (uid, storeCell, value) = request as StashValueMethod
                val uidValue = uid.value
                val cell = storeCell.value as String
                // The stashed value may be null, and null is passed on to updateStash.
                val valueStr = value.value as String?
                LegacyLog.debug("stashValue: uid=$uidValue cell=$cell value='$valueStr'")

                // A missing account throws before the cell is matched, so an unknown uid fails
                // even when the cell is unknown.
                val accountRecord = context.accountsRepository.fetchAccount().getAccountByUid(uidValue)
                    ?: throw AccountNotFoundException(uidValue)

                // The first StashKey whose cell equals the given text is used. If none matches,
                // nothing is written and the call still returns Unit.
                StashKey.values().firstOrNull { it.cell == cell }?.let {
                    context.accountsUpdater.updateStash(accountRecord, arrayOf(it to valueStr))
                }
                Unit
            }
            16 -> {
                // stashValues
                val (uids, storeCell, valueStr) = request as StashValueBatchMethod
                val storeCellValue = storeCell.value as String
                val accountsRepository = context.accountsRepository
                val accounts = mutableListOf<AccountRecord>()
                // Accounts are fetched again for each uid. Unknown uids are logged and skipped
                // rather than thrown, so the remaining accounts are still updated.
                for (uid in uids.value as List<Uid2>) {
                    val account = accountsRepository.fetchAccount().getAccountByUid(uid)
                    if (account == null) {
                        LegacyLog.warn("Account with uid $uid not found")
                    } else {
                        accounts.add(account)
                    }
                }
                val cell = storeCellValue
                // One matching key is applied to every found account through a separate
                // updateStash call each. With no matching key, no account is changed.
                StashKey.values().firstOrNull { it.cell == cell }?.let { key ->
                    accounts.forEach { context.accountsUpdater.updateStash(it, arrayOf(key to valueStr.value as String?)) }
                }
                Unit
            }
            // Returns the per-uid isAutoLoginDisabled flag from account storage.
            17 -> {
                // isAccountEnabled
                context.accountStorage.forUid((request as IsAutoLoginDisabledMethod).uidArgument.value)
                    .isAutoLoginDisabled
            }
            18 -> {
                // setAccountFlag
                val (uid, autoLogin) = (request as SetAutoLoginDisabledMethod)
                val uidValue = uid.value
                val autoLoginDisabled = autoLogin.value as Boolean
                context.accountStorage.forUid(uidValue).isAutoLoginDisabled = autoLoginDisabled
                Unit
            }
            19 -> {
                // downgradeAccount
                val requestParams = request as DowngradeAccountMethod
                val uid = requestParams.uidStep.value
                val accountRecord = context.accountsRepository.fetchAccount().getAccountByUid(uid)
                if (accountRecord != null) {
                    val accountsUpdater = context.accountsUpdater
                    val account = accountRecord.androidAccount
                    val accountManagerHelper = accountsUpdater.accountManagerHelper
                    // ensureReady is called before the account manager is used, and the account
                    // manager is then used directly.
                    accountManagerHelper.ensureReady()
                    val accountManager = accountManagerHelper.accountManager
                    // Clears these four user-data keys on the Android account but leaves the
                    // account itself in place. ACCOUNT_DOWNGRADED is then announced. A missing
                    // account skips all of this.
                    accountManager.setUserData(account, "uid", null)
                    accountManager.setUserData(account, "user_info_body", null)
                    accountManager.setUserData(account, "user_info_meta", null)
                    accountManager.setUserData(account, "stash", null)
                    if (Logger.logger.isEnabled()) {
                        Logger.log(2, null, 8, "downgradeAccount: account=$account")
                    }
                    accountsUpdater.announcer.announce(AnnouncementReason.ACCOUNT_DOWNGRADED, true)
                }
                Unit
            }
            else -> {
                // getAccountInfo
                val uid = (request as GetLinkageCandidateMethod).uidArgument.value
                val reporter = context.eventReporter
                // A thrown exception is tracked as a CHECK failure and rethrown. A null account is
                // also tracked with success "false", but it is returned as null instead of raising
                // an error.
                val accountInfo = try {
                    val account = context.accountInfoProvider.accountInfo(uid)
                    account?.accountRecord()
                } catch (e: Exception) {
                    val params = androidx.collection.ArrayMap<String, Any?>()
                    params.put("success", false.toString())
                    reporter.analyticsTracker.trackEvent(SuccessEvent.CHECK, params)
                    throw e
                }
                val success = accountInfo != null
                val params = androidx.collection.ArrayMap<String, Any?>()
                params.put("success", success.toString())
                reporter.analyticsTracker.trackEvent(SuccessEvent.CHECK, params)
                accountInfo
            }
        }
    }

    /**
     * Shared instances, each fixing one index. The branch that runs depends on the index, not on
     * the field name: for example, sendAuthorization (index 7) runs the profile-update branch, and
     * updateProperties (index 10) sends the authorization.
     */
    companion object {
        @JvmField val updateAccountInfo = LegacyPerformerAction(2, 0)
        @JvmField val saveLegacyExtraData = LegacyPerformerAction(2, 1)
        @JvmField val getDebugJson = LegacyPerformerAction(2, 2)
        @JvmField val getFlagValue = LegacyPerformerAction(2, 3)
        @JvmField val resetPending = LegacyPerformerAction(2, 4)
        @JvmField val handlePush = LegacyPerformerAction(2, 5)
        @JvmField val setFlag = LegacyPerformerAction(2, 6)
        @JvmField val sendAuthorization = LegacyPerformerAction(2, 7)
        @JvmField val verifyUrl = LegacyPerformerAction(2, 8)
        @JvmField val getUserInfo = LegacyPerformerAction(2, 9)
        @JvmField val updateProperties = LegacyPerformerAction(2, 10)
        @JvmField val getToken = LegacyPerformerAction(2, 11)
        @JvmField val storeExperiments = LegacyPerformerAction(2, 12)
        @JvmField val removeAccount = LegacyPerformerAction(2, 13)
        @JvmField val getAuthorizationUrl = LegacyPerformerAction(2, 14)
        @JvmField val stashValue = LegacyPerformerAction(2, 15)
        @JvmField val stashValues = LegacyPerformerAction(2, 16)
        @JvmField val isAccountEnabled = LegacyPerformerAction(2, 17)
        @JvmField val setAccountFlag = LegacyPerformerAction(2, 18)
        @JvmField val downgradeAccount = LegacyPerformerAction(2, 19)
        @JvmField val getAccountInfo = LegacyPerformerAction(2, 20)
    }
}
