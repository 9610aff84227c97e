/*
 * Carries the input for a name change: the account uid, its master token, a track id and the new
 * first and last names.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.Uid2

internal data class ChangeNameParams(
    val uid: Uid2,
    val masterToken: MasterToken,
    val trackId: String,
    val firstName: String,
    val lastName: String
) {
    /**
     * The text starts with Params rather than the class name.
     */
    override fun toString(): String =
        "Params(uid=$uid, masterToken=$masterToken, trackId=$trackId, firstName=$firstName, lastName=$lastName)"
}
