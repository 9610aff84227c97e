/*
 * Deletion event carrying an account uid and whether it is phonish.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.account.Uid

data class Relogin(val uid: Uid, val isPhonish: Boolean) : DeleteForeverEvent
