/*
 * Reads the credential flag from the flag repository and returns it wrapped in a successful
 * Result, where a null value is also passed through as success.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.methods.GetFlagCredentialMethod

internal class FlagPerformer(
    private val flagRepository: FlagRepository,
) : Performer<GetFlagCredentialMethod, Boolean?> {

    override fun perform(request: GetFlagCredentialMethod): Result<Boolean?> {
        return Result.success(flagRepository[Flags.CREDENTIAL_FLAG])
    }
}
