/*
 * Sends the request's uid and image to the profile use case as a suspend task and rewraps any
 * failure through the exception converter.
 */
package com.yandex.passport.internal.methods.performer

import android.net.Uri
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.methods.UpdateAvatarMethod
import com.yandex.passport.internal.usecase.ProfileUseCase
import coroutines.UrlCommand
import exceptions.PassportExceptionConverter

/** Answers UpdateAvatar: the image at the request's uri becomes the account's avatar. */
internal class UpdateAvatarPerformer(
    private val updateAvatarUseCase: ProfileUseCase,
    private val exceptionConverter: PassportExceptionConverter,
) : Performer<UpdateAvatarMethod, Unit> {

    /**
     * The inner runCatching also catches the ClassCastException thrown when the avatar value is
     * not a Uri, so recoverCatching handles it too.
     */
    override fun perform(request: UpdateAvatarMethod): Result<Unit> = UrlCommand.runSuspendDeferred { runCatching {
        updateAvatarUseCase.updateAvatar(request.uidStep.value, request.avatarStep.value as Uri)
    } }.recoverCatching {
        // A failure without a message still gets a PassportErrorException, built with an empty
        // string.
        throw exceptionConverter.wrapTrackException(it, PassportErrorException(it.message ?: ""))
    }
}
