/*
 * Maps small integer codes, starting at 1, to fixed strings: log text, analytics keys, bridge
 * method names, Android package names, URL paths and flow names. A few parse functions map names
 * back to codes. The functions from describeMasterTokenRevokePlace to getUnsubscribeStatusName
 * throw NullPointerException for a code outside their table, while getComparisonName through
 * getPositionName return the text "null" instead. Parse codes line up with the matching get
 * functions: parseAccountType("LITE") gives 2, and getAccountTypeName(2) gives "LITE". The
 * remaining helpers build reflective property references, concatenate strings and record flags.
 */
@file:JvmName("EnumLabels")

package com.yandex.passport.internal.features

import com.yandex.passport.common.url.Url
import kotlin.jvm.internal.ReflectionFactory as A_2
import kotlin.jvm.internal.PropertyReference1Impl as r_2
import reflect.ReflectedReference
import runtime.FlagRecorder

// Enum values are passed around as 1-based ordinals; these helpers map them to their names and back.

fun describeMasterTokenRevokePlace(code: Int): String = "Master token revoked. Place: " + when (code) {
    // The label sits between the fixed prefix and a trailing period, so code 6 yields "Master
    // token revoked. Place: Rotation." Any code outside 1..7 throws before any string is built.
    1 -> "UNKNOWN"
    2 -> "REMOVE_ACCOUNT_API"
    3 -> "SSO_ACCOUNT_SYNC"
    4 -> "OLD_ROUNDABOUT"
    5 -> "DELETE_ACCOUNT_USE_CASE"
    6 -> "Rotation"
    7 -> "Quarantine"
    else -> throw NullPointerException()
} + "."

/**
 * Codes 1 to 3 match getUnsubscribeStatusName and parseUnsubscribeMailingStatus, but these labels
 * are lower-case: 2 gives "showed_checked" rather than "SHOWED_CHECKED".
 */
fun getShowedStatusKey(code: Int): String = when (code) {
    1 -> "not_showed"
    2 -> "showed_checked"
    3 -> "showed_unchecked"
    else -> throw NullPointerException()
}

/**
 * Codes 1 to 11 share one name prefix and 12 to 21 another, while 22 and 23 use neither. Code 0,
 * negatives and anything above 23 throw.
 */
fun getWebEventName(code: Int): String = when (code) {
    1 -> "webam_activated"
    2 -> "webam_success"
    3 -> "webam_canceled"
    4 -> "webam_error"
    5 -> "webam_fallback"
    6 -> "webam_message_received"
    7 -> "webam_message_sent"
    8 -> "webam_sms_received"
    9 -> "webam_cookie_fetch_succeeded"
    10 -> "webam_cookie_fetch_failed"
    11 -> "webam_social_auth_started"
    12 -> "sloth_session_start"
    13 -> "sloth_session_close"
    14 -> "sloth_event_sender"
    15 -> "sloth_navigate_url"
    16 -> "sloth_check_url"
    17 -> "sloth_ui_event"
    18 -> "sloth_ui_error"
    19 -> "sloth_ui_wish"
    20 -> "sloth_ui_state_change"
    21 -> "sloth_ssl_error"
    22 -> "login_finish"
    23 -> "finish_account_deletion"
    else -> throw NullPointerException()
}

fun getBridgeMethodName(code: Int): String = when (code) {
    // Code 1 returns an empty string rather than throwing, so callers get a blank method name for
    // it; only codes 2 to 30 carry real names.
    1 -> ""
    2 -> "ready"
    3 -> "getSms"
    4 -> "debugOnly_getAppVerificationHashForSms"
    5 -> "requestLoginCredentials"
    6 -> "saveLoginCredentials"
    7 -> "socialAuth"
    8 -> "samlSsoAuth"
    9 -> "requestMagicLinkParams"
    10 -> "getPhoneRegionCode"
    11 -> "requestSavedExperiments"
    12 -> "sendMetrics"
    13 -> "showDebugInfo"
    14 -> "requestPhoneNumberHint"
    15 -> "storePhoneNumber"
    16 -> "getCustomEulaStrings"
    17 -> "setPopupSize"
    18 -> "close"
    19 -> "chooseAccount"
    20 -> "beginChangePasswordFlow"
    21 -> "primaryActionTriggered"
    22 -> "getXTokenClientId"
    23 -> "getOtp"
    24 -> "finishWithUrlOpeningByHost"
    25 -> "finishWithItemClickHandler"
    26 -> "deletedAccountAuth"
    27 -> "openExternalUrl"
    28 -> "webauthnAuth"
    29 -> "webauthnReg"
    30 -> "getWebAuthNAvailability"
    else -> throw NullPointerException()
}

/**
 * Each code yields an Android package name from a fixed list of fifteen, so code 0 or 16 throws.
 */
fun getBrowserPackageName(code: Int): String = when (code) {
    1 -> "com.yandex.browser"
    2 -> "com.yandex.browser.beta"
    3 -> "com.yandex.browser.alpha"
    4 -> "com.yandex.searchapp"
    5 -> "com.yandex.searchapp.beta"
    6 -> "ru.yandex.searchplugin"
    7 -> "ru.yandex.searchplugin.beta"
    8 -> "com.android.chrome"
    9 -> "com.android.chrome.beta"
    10 -> "com.android.chrome.dev"
    11 -> "org.mozilla.firefox"
    12 -> "com.huawei.browser"
    13 -> "com.mi.globalbrowser"
    14 -> "com.opera.browser"
    15 -> "com.sec.android.app.sbrowser"
    else -> throw NullPointerException()
}

/**
 * Returns only a path beginning with a slash, with no scheme or host; code 3 gives
 * "/open-payment".
 */
fun getUrlPath(code: Int): String = when (code) {
    1 -> "/am/push/qrsecure"
    2 -> "/am/pssp/browser/account"
    3 -> "/open-payment"
    else -> throw NullPointerException()
}

/**
 * Names mix camelCase and snake_case (11 gives "auth_sdk"), so callers must compare against the
 * exact returned string.
 */
fun getFlowName(code: Int): String = when (code) {
    1 -> "welcome"
    2 -> "registration"
    3 -> "phoneconfirm"
    4 -> "turbo"
    5 -> "phonish"
    6 -> "relogin"
    7 -> "upgrade"
    8 -> "childishRestrict"
    9 -> "authQr"
    10 -> "webUrlPush"
    11 -> "auth_sdk"
    12 -> "authQrWithoutQr"
    13 -> "authQrWithoutQrSlider"
    14 -> "userMenu"
    15 -> "accountDeleteForever"
    16 -> "payUrl"
    else -> throw NullPointerException()
}

/**
 * Wraps the class, property name, signature and flags in a PropertyReference1Impl and passes it to
 * the factory's property1, returning whatever reference the factory produces.
 */
fun reflectFunction(clazz: Class<out Any?>?, name: String, signature: String, flags: Int, factory: A_2): ReflectedReference {
    return factory.property1(r_2(clazz, name, signature, flags))
}

/**
 * The name comes first and the simple class name follows, so "get" with String's class yields
 * "getString". A null class throws NullPointerException through the !! operator.
 */
fun prefixWithSimpleName(clazz: Class<out Any?>?, name: String): String =
    name + clazz!!.simpleName

/**
 * Mutates the caller's builder and returns its whole contents, not just the appended part:
 * appending 7 and 'x' to a builder holding "ab" returns "ab7x".
 */
fun appendIntAndChar(builder: StringBuilder, code: Int, c: Char): String {
    builder.append(code)
    builder.append(c)
    return builder.toString()
}

/**
 * Returns the builder itself rather than a String, so callers can keep appending.
 */
fun concatThree(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

/**
 * Records the three flags one after another in argument order.
 */
fun putThreeFlags(recorder: FlagRecorder, first: Boolean, second: Boolean, third: Boolean) {
    recorder.record(first)
    recorder.record(second)
    recorder.record(third)
}

/**
 * The builder receives whatever Url.of(url) renders, followed by the suffix; the result stays in
 * the caller's builder.
 */
fun appendEncodedUrl(url: String, suffix: String, builder: StringBuilder) {
    builder.append(Url.of(url))
    builder.append(suffix)
}

/**
 * Uses the same codes as parseAccountType, so a name parsed there maps back to itself here.
 */
fun getAccountTypeName(code: Int): String = when (code) {
    1 -> "PORTAL"
    2 -> "LITE"
    3 -> "SOCIAL"
    else -> throw NullPointerException()
}

/**
 * Uses the same two codes as getAccountActionName, but this version throws on an unknown code
 * where that one returns "null".
 */
fun getLastActionName(code: Int): String = when (code) {
    1 -> "ADD"
    2 -> "DELETE"
    else -> throw NullPointerException()
}

fun getUnsubscribeStatusName(code: Int): String = when (code) {
    1 -> "NOT_SHOWED"
    2 -> "SHOWED_CHECKED"
    3 -> "SHOWED_UNCHECKED"
    else -> throw NullPointerException()
}

/**
 * From here on, an unknown code yields the four-character text "null" instead of throwing, so 0
 * gives "null".
 */
fun getComparisonName(code: Int): String = when (code) {
    1 -> "EQUAL"
    2 -> "LESS_OR_EQUAL"
    3 -> "MORE_OR_EQUAL"
    4 -> "NOT_EQUAL"
    else -> "null"
}

fun getAuthStatusName(code: Int): String = when (code) {
    1 -> "UNKNOWN"
    2 -> "DENIED"
    3 -> "ALLOWED"
    4 -> "LINKED"
    else -> "null"
}

/**
 * Code 1 maps to the real label "EMPTY", so only codes outside 1..7 give "null".
 */
fun getAuthStepName(code: Int): String = when (code) {
    1 -> "EMPTY"
    2 -> "PASSWORD"
    3 -> "REGISTRATION"
    4 -> "MAGIC_LINK"
    5 -> "SMS"
    6 -> "LOGIN_RESTORE"
    7 -> "REG_NEO_PHONISH"
    else -> "null"
}

fun getAccountActionName(code: Int): String = when (code) {
    1 -> "ADD"
    2 -> "DELETE"
    else -> "null"
}

fun getVerificationStatusName(code: Int): String = when (code) {
    1 -> "UNKNOWN"
    2 -> "REQUIRED"
    3 -> "PASSED"
    4 -> "DENIED"
    5 -> "NOT_NEEDED"
    else -> "null"
}

fun getPositionName(code: Int): String = when (code) {
    1 -> "Top"
    2 -> "Mid"
    3 -> "Bottom"
    else -> "null"
}

/**
 * The elvis operator throws before matching, so a null name never reaches the when. An unknown
 * name throws IllegalArgumentException whose message names the enum class and the rejected name.
 */
fun parseAccountType(name: String?): Int = when (name ?: throw NullPointerException("Name is null")) {
    "PORTAL" -> 1
    "LITE" -> 2
    "SOCIAL" -> 3
    else -> throw IllegalArgumentException("No enum constant com.yandex.passport.internal.network.response.AccountType.$name")
}

fun parseLastAction(name: String?): Int = when (name ?: throw NullPointerException("Name is null")) {
    "ADD" -> 1
    "DELETE" -> 2
    else -> throw IllegalArgumentException("No enum constant com.yandex.passport.internal.sso.AccountAction.LastAction.$name")
}

fun parseUnsubscribeMailingStatus(name: String?): Int = when (name ?: throw NullPointerException("Name is null")) {
    "NOT_SHOWED" -> 1
    "SHOWED_CHECKED" -> 2
    "SHOWED_UNCHECKED" -> 3
    else -> throw IllegalArgumentException("No enum constant com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus.$name")
}

/**
 * Maps fifteen names to 1..15. Matching is case-sensitive, so "login" throws
 * IllegalArgumentException while "LOGIN" gives 1.
 */
fun parseRoadSign(name: String?): Int = when (name ?: throw NullPointerException("Name is null")) {
    "LOGIN" -> 1
    "AUTOLOGIN" -> 2
    "SOCIAL_BIND" -> 3
    "SOCIAL_APPLICATION_BIND" -> 4
    "ACCOUNT_NOT_AUTHORIZED" -> 5
    "AUTHORIZATION_BY_QR" -> 6
    "TURBO_APP_AUTH" -> 7
    "CONFIRM_QR_AUTHORIZATION" -> 8
    "LOGOUT" -> 9
    "SET_CURRENT_ACCOUNT" -> 10
    "WEB_VIEW" -> 11
    "AUTOLOGIN_RETRY" -> 12
    "NOTIFICATION_BUILDER" -> 13
    "SHOW_USER_MENU" -> 14
    "DELETE_ACCOUNT" -> 15
    else -> throw IllegalArgumentException("No enum constant com.yandex.passport.internal.ui.router.RoadSign.$name")
}
