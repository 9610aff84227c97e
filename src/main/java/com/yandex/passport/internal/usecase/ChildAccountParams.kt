/*
 * Holds the child uid, the parent uid and the credentials choice that GetChildCodeUseCase reads,
 * and prints them under the label Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.credentials.Credentials2
import com.yandex.passport.internal.entities.Uid2

data class ChildAccountParams(
    val childUid: Uid2,
    val parentUid: Uid2,
    val credentialsProvider: Credentials2,
) {
    override fun toString(): String {
        return "Params(" +
                "childUid=$childUid" +
                ", parentUid=$parentUid" +
                ", credentialsProvider=$credentialsProvider" +
                ")"
    }
}
