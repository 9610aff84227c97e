/*
 * Data class effect carrying the uid of the account to relogin.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.account.Uid

data class Relogin(val uid: Uid) : SlothEffect
