package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountRecords;
import com.yandex.passport.internal.helper.AccountHelper;

public final class AccountProvider2 {
    public final AccountsUpdater2 repository;

    public final AccountHelper accountHelper;

    public AccountProvider2(
        final AccountsUpdater2 repository,
        final AccountHelper accountHelper
    ) {
        this.repository = repository;
        this.accountHelper = accountHelper;
    }

    /**
     * Synchronized so prepare and the following read run as one step per instance; prepare always
     * runs before the accounts are read.
     */
    public final synchronized AccountRecords fetchAccount() {
        this.accountHelper.prepare();

        return this.repository.getAccounts();
    }
}
