/*
 * Immutable wrapper carrying one AccountProvider2 reference, set once in the constructor.
 */
package com.yandex.passport.internal.authsdk;

import com.yandex.passport.internal.core.accounts.AccountProvider2;

public final class AccountsHolder {
    public final AccountProvider2 accounts;

    public AccountsHolder(AccountProvider2 accounts) {
        this.accounts = accounts;
    }
}
