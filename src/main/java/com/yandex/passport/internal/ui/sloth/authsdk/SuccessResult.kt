/*
 * Auth SDK success result with the access token, its type and expiry.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

internal data class SuccessResult(val  accessToken: String , val  tokenType: String , val expiresIn:Long):AuthSdkResult
