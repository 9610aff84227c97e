/*
 * Holds one account uid together with the services kept alongside it: an updater, a clock, an
 * account info use case, a database helper and a language provider. Every field is final and set
 * only by the constructor, and the class has no behaviour of its own.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase;

public final class AccountSnapshot {
    public final AccountsUpdater settings;

    public final DatabaseHelper accountDatabase;

    public final GetAccountInfoUseCase useCase;

    public final LanguageProvider localeProvider;

    /**
     * A primitive long, so unlike the object fields it can never be null.
     */
    public final long accountUid;

    public final Clock2 clock;

    public AccountSnapshot(
        final long accountUid,
        final AccountsUpdater settings,
        final Clock2 clock,
        final GetAccountInfoUseCase useCase,
        final DatabaseHelper accountDatabase,
        final LanguageProvider localeProvider
    ) {

        this.accountUid = accountUid;
        this.clock = clock;
        this.settings = settings;
        this.useCase = useCase;
        this.accountDatabase = accountDatabase;
        this.localeProvider = localeProvider;
    }
}
