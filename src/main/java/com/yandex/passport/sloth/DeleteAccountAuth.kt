/*
 * Data class effect carrying the uid of an account to delete-authenticate.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.account.Uid

data class DeleteAccountAuth(val uid: Uid) : SlothEffect
