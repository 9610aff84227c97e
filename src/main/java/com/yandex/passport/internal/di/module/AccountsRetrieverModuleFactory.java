package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.helper.BootstrapHelper;
import javax.inject.Provider;

/**
 * The service module's switch provider of the accounts retriever (id 2): the reader of the stored
 * accounts that runs the bootstrap helper before it reads them.
 */
public final class AccountsRetrieverModuleFactory implements Provider<Object> {
    private final ServiceModule module;
    private final Provider<?> immediateAccountsRetriever;
    private final Provider<?> bootstrapHelper;
    private final int id;

    public AccountsRetrieverModuleFactory(ServiceModule module, Provider<?> immediateAccountsRetriever,
            Provider<?> bootstrapHelper, int id) {
        this.module = module;
        this.immediateAccountsRetriever = immediateAccountsRetriever;
        this.bootstrapHelper = bootstrapHelper;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 2) {
            throw new AssertionError(id);
        }
        return new AccountProvider2((AccountsRepository) immediateAccountsRetriever.get(),
                (BootstrapHelper) bootstrapHelper.get());
    }
}
