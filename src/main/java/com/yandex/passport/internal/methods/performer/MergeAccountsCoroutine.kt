/*
 * Extension that runs the linkage check for a request, casting both the uid and the uri argument
 * to Uid.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.methods.GetLinkageStateMethod

internal suspend fun CheckLinkagePerformer.mergeAccounts(request: GetLinkageStateMethod): Result<Any?> {
    return checkLinkage(request.uidArgument.value as Uid, request.uriArgument.value as Uid)
}
