package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.ParcelableAccount
import mf.a_2

internal class PushRegistrationCoroutine(
    private val dependencies: PushDependencies,
    private val request: a_2,
) {

    suspend operator fun invoke() {
        // Throws ClassCastException if request.b is not a ParcelableAccount.
        val masterAccount = PushMasterAccount(
            master = request.b as ParcelableAccount
        )
        dependencies.passportPushRegistrationUseCase.execute(masterAccount)
    }
}
