/*
 * Returns the account records only after the bootstrap helper has run its prepare step, so callers
 * never read the repository before that setup.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountRecords;
import com.yandex.passport.internal.helper.BootstrapHelper;

public final class AccountProvider2 {
    public final AccountsRepository repository;

    public final BootstrapHelper accountHelper;

    public AccountProvider2(
        final AccountsRepository repository,
        final BootstrapHelper accountHelper
    ) {
        this.repository = repository;
        this.accountHelper = accountHelper;
    }

    /**
     * Synchronized on this instance, so concurrent callers run prepare and the read strictly one
     * after another rather than interleaving them.
     */
    public final synchronized AccountRecords fetchAccount() {
        this.accountHelper.prepare();

        return this.repository.getAccounts();
    }
}
