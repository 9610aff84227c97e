package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.core.tokens.ClientTokenRemover
import com.yandex.passport.internal.methods.DropClientTokenRequest

/** Answers DropToken: the client token of that value is dropped from the accounts that hold it. */
internal class ClientTokenDroppingPerformer(
    private val clientTokenDroppingInteractor: ClientTokenRemover,
) : Performer<DropClientTokenRequest, Unit> {

    override fun perform(request: DropClientTokenRequest): Result<Unit> = runCatching {
        clientTokenDroppingInteractor.dropClientToken(request.token.value)
    }
}
