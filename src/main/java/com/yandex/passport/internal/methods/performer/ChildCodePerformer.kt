/*
 * Asks the child-code use case for a code, passing the child uid, parent uid and credentials taken
 * from the request, and converts any failure into a Passport exception.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.methods.GetChildCodeMethod
import com.yandex.passport.internal.usecase.ChildAccountParams
import com.yandex.passport.internal.usecase.GetChildCodeUseCase
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter as ServiceHelper

internal class ChildCodePerformer(
    private val getChildCodeByUidParentUseCase: GetChildCodeUseCase,
    private val exceptionMapper: ServiceHelper,
) : Performer<GetChildCodeMethod, Any> {

    override fun perform(request: GetChildCodeMethod): Result<Any> {
        return UrlCommand.runSuspendDeferred {
            getChildCodeByUidParentUseCase(
                ChildAccountParams(
                    childUid = request.childUidArgument.value,
                    parentUid = request.parentUidArgument.value,
                    credentialsProvider = request.credentialsArgument.value,
                )
            )
        }.recoverCatching {
            // The fallback is a PassportErrorException carrying the original message, or an empty
            // one when the message is null; throwing inside recoverCatching keeps the Result
            // failed with the converted exception.
            throw exceptionMapper.wrapTrackException(it, fallback = PassportErrorException(it.localizedMessage ?: ""))
        }

    }
}
