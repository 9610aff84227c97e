/*
 * Builds one of ten use case objects per get call from three injected providers, picking the type
 * by providerId. Each case calls get on the providers it needs and constructs a new object, so
 * this class never hands out the same instance twice. A provider's slot fixes which argument it
 * fills but not its type: what the first provider must yield changes with the id, and a mismatch
 * shows up only as a ClassCastException inside get.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.config.ClearConfigUseCase;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest2;
import com.yandex.passport.internal.network.backend.requests.TransformedRequest;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsByAccountUseCase;
import com.yandex.passport.internal.usecase.GetMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase;
import com.yandex.passport.internal.usecase.RestoreUrlUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.AuthorizeByMasterTokenUseCase;
import com.yandex.passport.internal.usecase.SendSmsCodeUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

public final class UseCaseProviderFactory implements javax.inject.Provider {
    // Selects which object get() builds
    public final int providerId;
    /**
     * Cast per case: AccountProvider2 for id 0, AccountLoader for id 8, and CoroutineDispatchers
     * for ids 1 to 7 and the default.
     */
    public final javax.inject.Provider firstDependency;
    /**
     * Its type differs by id: for example GetMegaUserInfoUseCase for both 1 and 3,
     * SuggestedLanguageUseCase for 8 and CredentialsProvider for the default.
     */
    public final javax.inject.Provider secondDependency;
    /**
     * For id 8 it supplies CoroutineDispatchers, which every id except 0 and 8 takes from the
     * first provider instead.
     */
    public final javax.inject.Provider thirdDependency;

    /**
     * The id comes last and is stored as given, and nothing checks it against the providers.
     */
    public UseCaseProviderFactory(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2, javax.inject.Provider dependencyProvider3, int i) {
        this.providerId = i;
        this.firstDependency = dependencyProvider;
        this.secondDependency = dependencyProvider2;
        this.thirdDependency = dependencyProvider3;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // Id 0 is the only case that takes no CoroutineDispatchers.
                return new AccountUpgrader((AccountProvider2) this.firstDependency.get(), (UsingMasterTokenRequest) this.secondDependency.get(), (UiLanguageProvider) this.thirdDependency.get());
            case 1:
                // Ids 1 and 3 take the same three dependency types in the same order, so one set
                // of providers can back either id.
                return new AuthorizeByMasterTokenUseCase((CoroutineDispatchers) this.firstDependency.get(), (GetMegaUserInfoUseCase) this.secondDependency.get(), (AccountsSaver) this.thirdDependency.get());
            case 2:
                return new CheckLocationIdUseCase((CoroutineDispatchers) this.firstDependency.get(), (ClearConfigUseCase) this.secondDependency.get(), (ConfigStorage) this.thirdDependency.get());
            case 3:
                return new SaveMasterAccountUseCase((CoroutineDispatchers) this.firstDependency.get(), (GetMegaUserInfoUseCase) this.secondDependency.get(), (AccountsSaver) this.thirdDependency.get());
            case 4:
                return new GetMasterAccountUseCase((CoroutineDispatchers) this.firstDependency.get(), (PassportProperties2) this.secondDependency.get(), (TransformedRequest) this.thirdDependency.get());
            case 5:
                return new LoadFilteredAccountsUseCase((CoroutineDispatchers) this.firstDependency.get(), (AccountProvider2) this.secondDependency.get(), (PassportProperties2) this.thirdDependency.get());
            case 6:
                return new RestoreUrlUseCase((CoroutineDispatchers) this.firstDependency.get(), (UrlRestorer) this.secondDependency.get(), (AuthorizationUrlProvider) this.thirdDependency.get());
            case 7:
                return new SendSmsCodeUseCase((CoroutineDispatchers) this.firstDependency.get(), (FactoryBackendRequest2) this.secondDependency.get(), (ApplicationDetailsProvider) this.thirdDependency.get());
            case 8:
                // Id 8 passes four arguments. A new ErrorMapper is built here on every call, and
                // the three providers fill the other slots, with dispatchers last.
                return new StartAuthorizationUseCase((AccountLoader) this.firstDependency.get(), new ErrorMapper(), (SuggestedLanguageUseCase) this.secondDependency.get(), (CoroutineDispatchers) this.thirdDependency.get());
            // Any id outside 0 to 8, negative ones included, builds TryGetMasterCredentialsByAccountUseCase, so an
            // unknown id gives no error.
            default:
                return new TryGetMasterCredentialsByAccountUseCase((CoroutineDispatchers) this.firstDependency.get(), (CredentialsProvider) this.secondDependency.get(), (AndroidAccountManagerHelper) this.thirdDependency.get());
        }
    }
}
