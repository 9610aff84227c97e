/*
 * Handles a delete-account request by deciding whether removal is allowed, reporting that
 * decision, and then either failing with PassportErrorException or asking the remover to delete
 * the account with the request's uid. Removal is allowed when the package name of the remover's
 * context starts with one of the known prefixes, or when the boolean resource allows it.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.R
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.methods.DeleteAccountMethod
import coroutines.UrlCommand.runCatchingSuspend as runSuspendCatching

internal class AccountRemovalPerformer(
    private val accountsRemover: AccountRemover
) : Performer<DeleteAccountMethod, Unit> {

    override fun perform(request: DeleteAccountMethod): Result<Unit> = runSuspendCatching {
        val uid = request.uid.value
        val context = accountsRemover.context
        val callingPackageName = context.packageName

        // Allowed for known package prefixes, otherwise decided by a resource flag
        val allowed = AccountRemover.knownPackages.any { callingPackageName.startsWith(it) } ||
            context.resources.getBoolean(R.bool.passport_accounts_remove_allowed)
        // The decision is reported before it is acted on, so denied attempts are recorded as well
        // as allowed ones.
        accountsRemover.eventReporter.onAccountRemoveRequested(allowed)

        if (!allowed) {
            throw PassportErrorException("Unauthorized attempt to remove account.")
        } else {
            accountsRemover.removeAccount(uid, true, 2)
        }
    }
}
