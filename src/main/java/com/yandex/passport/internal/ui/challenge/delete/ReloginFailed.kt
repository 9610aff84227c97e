/*
 * Deletion state holding the Throwable that made relogin fail.
 */
package com.yandex.passport.internal.ui.challenge.delete

data class ReloginFailed(val th: Throwable) : DeleteForeverState
