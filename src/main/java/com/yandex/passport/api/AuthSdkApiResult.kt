package com.yandex.passport.api

/**
 * What the SDK's sign-in screens hand back ([v_2]; BouncerSlabs.finishWithResult names the kinds):
 * the success [t_2], a cancel, a failure with its exception, a forbidden action, or a link to open.
 */
typealias AuthSdkApiResult = v_2

/** The success: the signed-in account's uid and what the bouncer's success state carries. */
typealias AuthSdkApiSuccess = t_2

/** The user left the screen without signing in. */
object AuthSdkApiCancelled : v_2

/** The host application is not allowed to do what it asked. */
object AuthSdkApiForbidden : v_2

/** The sign-in failed with [exception]. */
class AuthSdkApiFailedWithException(@JvmField val exception: Throwable) : v_2

/** The screen asks the host to open [url] instead of signing in. */
class AuthSdkApiOpenUrl(@JvmField val url: String) : v_2
