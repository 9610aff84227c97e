/*
 * An interaction that adds no behaviour of its own; it only keeps an account provider and a config
 * beside the inherited queue, event and progress state.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.core.accounts.AccountProvider;

import config.Config;

public final class AccountInteraction extends AbstractInteraction {

    public final AccountProvider accountsStorage;

    public final Config config;

    public AccountInteraction(
            AccountProvider accountsStorage,
            Config config) {
        this.accountsStorage = accountsStorage;
        this.config = config;
    }
}
