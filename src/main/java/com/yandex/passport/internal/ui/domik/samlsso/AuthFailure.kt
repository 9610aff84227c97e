/*
 * Base type for auth results that fail, carrying a reason text.
 */
package com.yandex.passport.internal.ui.domik.samlsso

abstract class AuthFailure(val reason: String) : AuthResult()
