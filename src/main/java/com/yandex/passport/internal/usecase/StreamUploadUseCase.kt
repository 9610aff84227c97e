/*
 * Uploads an account avatar read from a content URI and returns the resulting avatar URL. The
 * whole stream is read into memory and prepared by the backend. It is then sent with the account's
 * environment, uid and master token.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.AccountInfo
import com.yandex.passport.internal.network.backend.requests.AvatarUploadRequest

internal class StreamUploadUseCase(
    private val accountInfo: AccountInfo,
    private val inURI: Url,
    private val backend: Backend,
    private val context: Context
) {

    suspend operator fun invoke(): Result<Url>? {
        /** Uploads the avatar read from the given URI. */
        context.contentResolver.openInputStream(inURI.toUri())?.use {
            val avatarBytes = it.readBytes()
            val orRaiseSuspending = backend.avatarUrlRequest.execute(
                AvatarUploadRequest(
                    accountInfo.uid.environment,
                    accountInfo.uidValue,
                    accountInfo.masterToken.getNonNullValue(),
                    backend.prepareAvatarBytes(avatarBytes)
                )
            )
            // A success becomes a Url built from the avatarUrl string; a failure passes through
            // unchanged.
            return orRaiseSuspending.map { result -> Url(result.avatarUrl) }
        }
        return null
    }
}
