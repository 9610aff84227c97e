/*
 * Auth SDK result that carries the throwable behind a failure.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

internal data class FailedWithException(val  throwable: Throwable  ) :AuthSdkResult
