package com.yandex.passport.internal.ui.sloth.authsdk

/**
 * How the auth SDK's sloth screen ended: a token, a relogin, an account choice or a failure.
 */
internal interface AuthSdkResult
