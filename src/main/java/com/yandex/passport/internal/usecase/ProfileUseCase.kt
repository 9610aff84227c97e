/*
 * Reads the picked image fully into memory on the IO dispatcher, uploads it with the account's
 * master token, and then synchronizes the account. Each step throws on failure, so a later step
 * runs only when every earlier one succeeded.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import android.net.Uri
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.AccountFilter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequest
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequestParams
import kotlinx.coroutines.withContext
import java.io.IOException

/** An account's profile: its avatar is updated through [updateAvatarRequest], then the account is synchronized. */
internal class ProfileUseCase(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val updateAvatarRequest: AvatarUrlRequest,
    private val accountsRetriever: AccountProvider2,
    private val accountSynchronizer: AccountFilter,
) {
    /** Uploads the image at [uri] as the avatar of the account [uid]; a failure is thrown. */
    suspend fun updateAvatar(uid: Uid2, uri: Uri) {
        // A missing account fails before the image is read.
        val account = accountsRetriever.fetchAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        // Reading through the content resolver blocks, so it runs on the IO dispatcher, and the
        // whole image is held in memory as one byte array.
        val image = withContext(coroutineDispatchers.io) {
            // use closes the stream even when reading fails. A null stream from the resolver makes
            // the block null, which becomes the IOException below.
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } ?: throw IOException("no image at $uri")
        // A failed upload Result is rethrown by getOrThrow, so synchronization is skipped.
        updateAvatarRequest.execute(
            AvatarUrlRequestParams(account.uid.environment, account.masterToken.getNonNullValue(), image)
        ).getOrThrow()
        // Synchronization runs only after a successful upload, again on the IO dispatcher.
        withContext(coroutineDispatchers.io) { accountSynchronizer.synchronize(account.androidAccount, true) }
    }
}
