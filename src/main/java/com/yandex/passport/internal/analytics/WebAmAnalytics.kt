/*
 * Reports authentication screen events and errors to the tracker, adding session fields to each
 * screen event's parameters. Callers set fromSdk, preferPhonishAuth, regOrigin, source and screen;
 * buildParams reads them at the moment of each report. reportWebAmEvent turns the integer screen
 * and event constants into an event name, and reportException reuses it with the current screen.
 * When attached as a lifecycle observer, the instance adds its listener to the tracker on create
 * and removes it on destroy.
 */
package com.yandex.passport.internal.analytics

import android.util.Log
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.RegistrationOrigin
import java.io.IOException
import java.util.HashMap
import java.util.Locale
import java.util.UUID

class WebAmAnalytics(
    val tracker: AnalyticsTrackerWrapper
) : LifecycleObserver {

    // Adds the session parameters to the tracked events while registered.
    val listener: (Map<String, Any?>) -> Map<String, Any?> = { params -> buildParams(params) }
    /**
     * Generated once per instance, so every event from the same object carries the same
     * session_hash until it is reassigned.
     */
    var sessionHash: String = UUID.randomUUID().toString()
    var fromSdk = false
    var preferPhonishAuth = false
    var regOrigin: RegistrationOrigin? = null
    var source: String? = null

    /**
     * Read by reportException to pick the screen name; while it stays NONE, exceptions are
     * reported under "none".
     */
    var screen: Int = ScreenEvent.NONE

    /**
     * Copies the input into a new HashMap, so the caller's map is never changed, and the fixed
     * keys overwrite any same-named keys in it. Example: with fromSdk false, preferPhonishAuth
     * false, regOrigin null and source null, input {a=1} becomes {a=1, session_hash=<hash>,
     * from=app, conditions_met=true, source=null}.
     */
    fun buildParams(params: Map<String, Any?>): HashMap<String, Any?> {
        return HashMap<String, Any?>(params).apply {
            put("session_hash", sessionHash)
            put("from", if (fromSdk) "sdk" else "app")
            put("conditions_met", "true")
            if (preferPhonishAuth) {
                put("prefer_phonish_auth", "true")
            }
            // Lowercased with Locale.ROOT so the reported value does not depend on the device
            // locale; the key is omitted when regOrigin is null.
            regOrigin?.let { put("reg_origin", it.toString().lowercase(Locale.ROOT)) }
            // Unlike reg_origin, source is always put, so a null source still appears as a key
            // with a null value.
            put("source", source)
        }
    }

    fun reportError(eventError: DomikError) {
        val params = ArrayMap<String, String?>(0).apply {
            put("error_code", eventError.errorCode)
            val throwable = eventError.throwable
            put("message", throwable?.message)
            // IOException errors are sent without a stack trace; every other case, including a
            // null throwable, gets the result of Log.getStackTraceString under "error".
            if (throwable !is IOException) {
                put("error", Log.getStackTraceString(throwable))
            }
        }
        tracker.track(AnalyticsEvent.ERROR, params)
    }

    /**
     * Same as reportWebAmEvent with no extra parameters, so only the session fields from
     * buildParams are sent.
     */
    fun reportScreenEvent(@ScreenEvent currentScreen: Int, @Event event: Int) {
        reportWebAmEvent(currentScreen, event, emptyMap())
    }

    fun reportWebAmEvent(
        @ScreenEvent currentScreen: Int,
        @Event event: Int,
        params: Map<String, Any?>
    ) {
        // Any screen value not listed throws NullPointerException, so a new ScreenEvent constant
        // must be added here before it is used; AUTH_BY_COOKIE and AUTH_IN_BROWSER share one name.
        val eventScreen = when (currentScreen) {
            ScreenEvent.NONE -> "none"
            ScreenEvent.IDENTIFIER -> "identifier"
            ScreenEvent.CAROUSEL -> "carousel"
            ScreenEvent.PASSWORD -> "password"
            ScreenEvent.CREDENTIALS -> "credentials"
            ScreenEvent.ACCOUNT_NOT_FOUND -> "account_not_found"
            ScreenEvent.PHONE -> "phone"
            ScreenEvent.SMSCODE -> "smscode"
            ScreenEvent.CALL_CONFIRM -> "call_confirm"
            ScreenEvent.NAME -> "name"
            ScreenEvent.CAPTCHA -> "captcha"
            ScreenEvent.ACCOUNT_SUGGEST -> "accountsuggest"
            ScreenEvent.TOTP -> "totp"
            ScreenEvent.RELOGIN -> "relogin"
            ScreenEvent.SOCIAL_REGISTRATION -> "social.reg.start"
            ScreenEvent.SOCIAL_REGISTRATION_LOGIN -> "social.reg.username"
            ScreenEvent.SOCIAL_REGISTRATION_PHONE -> "social.reg.phone"
            ScreenEvent.SOCIAL_REGISTRATION_SMSCODE -> "social.reg.smscode"
            ScreenEvent.SOCIAL_REGISTRATION_CREDENTIALS -> "social.reg.credentials"
            ScreenEvent.SOCIAL_REGISTRATION_NEWLOGIN -> "social.reg.choose_login"
            ScreenEvent.SOCIAL_REGISTRATION_NEWPASSWORD -> "social.reg.choose_password"
            ScreenEvent.BIND_PHONE_NUMBER -> "bind_phone.number"
            ScreenEvent.BIND_PHONE_SMS -> "bind_phone.sms"
            ScreenEvent.EXTERNAL_ACTION -> "external_action"
            ScreenEvent.NEWLOGIN -> "choose_login"
            ScreenEvent.NEWPASSWORD -> "choose_password"
            ScreenEvent.PASSWORDLESS_AUTH -> "auth_by_sms_code"
            ScreenEvent.TURBO_AUTH -> "turbo_auth"
            ScreenEvent.SOCIAL -> "social"
            ScreenEvent.NATIVE_TO_BROWSER_AUTH -> "native_to_browser_auth"
            ScreenEvent.WEBAM -> "webam"
            ScreenEvent.AUTH_BY_QR -> "auth_via_qr"
            ScreenEvent.AUTH_BY_NUMBER -> "show_auth_code"
            ScreenEvent.AUTH_BY_COOKIE, ScreenEvent.AUTH_IN_BROWSER -> "saml_sso_auth"
            else -> throw NullPointerException()
        }
        // As with screens, an unlisted event value throws NullPointerException.
        val eventName = when (event) {
            Event.OPEN -> "open"
            Event.CLOSE -> "close"
            Event.BACK -> "back"
            Event.NEXT -> "next"
            Event.SCREEN_SUCCESS -> "screen_success"
            Event.CHANGE_LOGIN -> "change_login"
            Event.SOCIAL -> "social"
            Event.SOCIAL_SUCCESS -> "social.success"
            Event.SEND_AGAIN -> "send_again"
            Event.LEGAL -> "legal"
            Event.CONFIDENTIAL -> "confidential"
            Event.MONEY_LEGAL -> "money_legal"
            Event.TAXI_LEGAL -> "taxi_legal"
            Event.GET_SMS_FROM_RETRIEVER -> "get_sms_from_retriever"
            Event.AUTH_SUCCESS -> "auth_success"
            Event.SOCIAL_REGISTRATION_SKIP -> "social_registration_skip"
            Event.EXTERNAL_ACTION_AUTH -> "external_action_auth"
            Event.EXTERNAL_ACTION_AUTH_SUCCESS -> "external_action_auth_success"
            Event.EXTERNAL_ACTION_AUTH_CANCEL -> "external_action_auth_cancel"
            Event.USE_SMS_CLICK -> "use_sms_click"
            Event.WEBAM_SMS_RECEIVED -> "webam_sms_received"
            else -> throw NullPointerException()
        }
        // Locale.US keeps the formatting independent of the device locale. Example: PASSWORD with
        // NEXT gives "domik.reportWebAmEventpassword.next", since no separator is placed before
        // the screen name.
        val eventKey = String.format(Locale.US, "domik.reportWebAmEvent%s.%s", eventScreen, eventName)
        val eventParams = buildParams(params)

        tracker.trackEvent(eventKey, eventParams)
    }

    /**
     * Sends the exception text as a SCREEN_SUCCESS event for the current screen field, through the
     * same naming and buildParams path as other screen events.
     */
    fun reportException(exception: AnalyticsException) {
        val params = HashMap<String, Any?>().apply {
            put("message", exception.toString())
        }
        reportWebAmEvent(screen, Event.SCREEN_SUCCESS, params)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Registering the same listener instance in onCreate lets onDestroy remove exactly that
        // entry; both run only if the object is added to a Lifecycle.
        tracker.listeners.add(listener)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        tracker.listeners.remove(listener)
    }

    /**
     * Event ids run from 1 to 21; each must have a branch in reportWebAmEvent to avoid the
     * exception there.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Event {
        companion object {
            const val OPEN = 1
            const val CLOSE = 2
            const val BACK = 3
            const val NEXT = 4
            const val SCREEN_SUCCESS = 5
            const val CHANGE_LOGIN = 6
            const val SOCIAL = 7
            const val SOCIAL_SUCCESS = 8
            const val SEND_AGAIN = 9
            const val LEGAL = 10
            const val CONFIDENTIAL = 11
            const val MONEY_LEGAL = 12
            const val TAXI_LEGAL = 13
            const val GET_SMS_FROM_RETRIEVER = 14
            const val AUTH_SUCCESS = 15
            const val SOCIAL_REGISTRATION_SKIP = 16
            const val EXTERNAL_ACTION_AUTH = 17
            const val EXTERNAL_ACTION_AUTH_SUCCESS = 18
            const val EXTERNAL_ACTION_AUTH_CANCEL = 19
            const val USE_SMS_CLICK = 20
            const val WEBAM_SMS_RECEIVED = 21
        }
    }

    /**
     * Screen ids run from 1 to 35; NONE is the default of the screen field, and each id needs a
     * branch in reportWebAmEvent.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenEvent {
        companion object {
            const val NONE = 1
            const val IDENTIFIER = 2
            const val CAROUSEL = 3
            const val PASSWORD = 4
            const val CREDENTIALS = 5
            const val ACCOUNT_NOT_FOUND = 6
            const val PHONE = 7
            const val SMSCODE = 8
            const val CALL_CONFIRM = 9
            const val NAME = 10
            const val CAPTCHA = 11
            const val ACCOUNT_SUGGEST = 12
            const val TOTP = 13
            const val RELOGIN = 14
            const val SOCIAL_REGISTRATION = 15
            const val SOCIAL_REGISTRATION_LOGIN = 16
            const val SOCIAL_REGISTRATION_PHONE = 17
            const val SOCIAL_REGISTRATION_SMSCODE = 18
            const val SOCIAL_REGISTRATION_CREDENTIALS = 19
            const val SOCIAL_REGISTRATION_NEWLOGIN = 20
            const val SOCIAL_REGISTRATION_NEWPASSWORD = 21
            const val BIND_PHONE_NUMBER = 22
            const val BIND_PHONE_SMS = 23
            const val EXTERNAL_ACTION = 24
            const val NEWLOGIN = 25
            const val NEWPASSWORD = 26
            const val PASSWORDLESS_AUTH = 27
            const val TURBO_AUTH = 28
            const val SOCIAL = 29
            const val NATIVE_TO_BROWSER_AUTH = 30
            const val WEBAM = 31
            const val AUTH_BY_QR = 32
            const val AUTH_BY_NUMBER = 33
            const val AUTH_BY_COOKIE = 34
            const val AUTH_IN_BROWSER = 35
        }
    }
}
