/*
 * Builds one of twenty-two different objects on demand, picking which by an integer fixed at
 * construction and filling the constructor arguments from five other javax.inject.Provider
 * instances. Each get() call asks all five wrapped providers for a value once, casts each to the
 * parameter type the chosen constructor expects, and returns a newly constructed object; nothing
 * is cached here. Several ids build types that other ids take as inputs: id 3 takes the
 * DeviceAuthorizationRequest and TransformingBackendRequest types built by ids 7 and 5, id 17
 * takes the ClientTokenRemover of id 1, and id 20 takes the MasterTokenByCookieRequest of id 8.
 */
package com.yandex.passport.internal.config;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.account.AccountLoader;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.tokens.ClientTokenRemover;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.AccountManagerDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2;
import com.yandex.passport.internal.network.backend.requests.AnalyticsResultTransformer;
import com.yandex.passport.internal.network.backend.requests.AvatarUrlRequest;
import com.yandex.passport.internal.network.backend.requests.ClockedResponseParser;
import com.yandex.passport.internal.network.backend.requests.AdaptedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationRequestFactory;
import com.yandex.passport.internal.network.backend.requests.FactoryBackendRequest;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequestFactory;
import com.yandex.passport.internal.network.backend.requests.MasterTokenByCookieResponseTransformer;
import com.yandex.passport.internal.network.backend.requests.PlainBackendRequest;
import com.yandex.passport.internal.network.backend.requests.RequestFactory;
import com.yandex.passport.internal.network.backend.requests.SerializedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequest;
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.TransformingBackendResponseTransformer;
import com.yandex.passport.internal.network.backend.requests.TransformingRequest;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TokenResponseErrorTransformer;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryErrorReporter;
import com.yandex.passport.internal.report.diary.DiaryMethodRecorder;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryRepository;
import com.yandex.passport.internal.report.diary.DiaryUploader;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.ConfigReporter;
import com.yandex.passport.internal.report.reporters.FeatureEnabledReporter;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.report.reporters.UrlReporter;
import com.yandex.passport.internal.rotation.MasterTokenRotationUseCase;
import com.yandex.passport.internal.sloth.SlothAuthUseCases;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverUrlRepository;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.DelayedRetryPolicy;
import com.yandex.passport.internal.usecase.GetAccountInfoUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase;
import com.yandex.passport.internal.usecase.ProfileUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.RetryDelayPolicy;
import com.yandex.passport.internal.usecase.RetryOnNonCancellationPolicy;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.SendSmsCodeUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsByAccountUseCase;
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase;

import javax.inject.Provider;

/** Switching provider: the id selects which dependency get() builds from the five wrapped providers. */
public final class DependencyProvider implements Provider {
    /**
     * Fixed for the instance's lifetime; values 0 to 20 pick a matching case in get(), and every
     * other value, negative or large, falls to the default branch.
     */
    public final int id;
    /**
     * The five providers are positional: in every case the first supplies the earliest injected
     * argument and the fifth the latest, so the same field yields a different type depending on
     * id, for example CoroutineDispatchers for id 0 but DatabaseHelper for id 1.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    /**
     * Stores the arguments without checking them, with id last even though get() reads it first; a
     * null or mismatched provider only shows up when get() runs, as a NullPointerException or
     * ClassCastException.
     */
    public DependencyProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * The raw Provider type means callers receive Object and must cast it to the class their id
     * selects, so a caller expecting the wrong class fails only at its own cast.
     */
    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so in each case the providers are asked in order
        // from first to fifth, with any inline new object created at its own position between
        // them; whether the wrapped values are shared across calls depends on what those providers
        // return.
        switch (this.id) {
            case 0:
                // For example, id 0 with providers returning a dispatcher set, a ConfigStorage, an
                // AdaptedBackendRequest, a ConfigReporter and a PassportProperties2 yields one
                // ClearConfigUseCase holding exactly those five values in that order.
                return new ClearConfigUseCase((CoroutineDispatchers) this.firstProvider.get(), (ConfigStorage) this.secondProvider.get(), (AdaptedBackendRequest) this.thirdProvider.get(), (ConfigReporter) this.fourthProvider.get(), (PassportProperties2) this.fifthProvider.get());
            case 1:
                // Builds the ClientTokenRemover type that id 17 takes as its fifth argument.
                return new ClientTokenRemover((DatabaseHelper) this.firstProvider.get(), (AccountManagerDatabaseHelper) this.secondProvider.get(), (EventReporter) this.thirdProvider.get(), (PushSubscriptionManager) this.fourthProvider.get(), (AccountProvider2) this.fifthProvider.get());
            case 2:
                return new ExperimentsFetcher((PlainBackendRequest) this.firstProvider.get(), (ExperimentsProvider) this.secondProvider.get(), (ExperimentsConfig) this.thirdProvider.get(), (FeatureEnabledReporter) this.fourthProvider.get(), (AnalyticalIdentifiersProvider) this.fifthProvider.get());
            case 3:
                // Takes a DeviceAuthorizationRequest and a TransformingBackendRequest, the types
                // ids 7 and 5 build, so those values must be ready before this object can be made.
                return new DeviceAuthorizationHelper((ClientChooser) this.firstProvider.get(), (AccountProvider2) this.secondProvider.get(), (DeviceAuthorizationRequest) this.thirdProvider.get(), (TransformingBackendRequest) this.fourthProvider.get(), (UrlReporter) this.fifthProvider.get());
            case 4:
                // Ids 4 through 8 share their first three argument types, CoroutineDispatchers,
                // ErrorCheckingCall and NetworkResultReporter, and differ only in what the last
                // slots receive.
                return new UsingMasterTokenRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), (UsingMasterTokenRequestFactory) this.fourthProvider.get(), (UsingMasterTokenRequestUseCase) this.fifthProvider.get());
            case 5:
                // Only four providers feed this constructor's injected slots; the response
                // transformer is built inline, and the fourth and fifth providers shift one slot
                // to the right.
                return new TransformingBackendRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new TransformingBackendResponseTransformer(), (AnalyticsResultTransformer) this.fourthProvider.get(), (TransformingBackendRequestFactory) this.fifthProvider.get());
            case 6:
                return new FactoryBackendRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), (ClockedResponseParser) this.fourthProvider.get(), (RequestFactory) this.fifthProvider.get());
            case 7:
                return new DeviceAuthorizationRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), (DeviceAuthorizationRequestFactory) this.fourthProvider.get(), (UsingMasterTokenRequestUseCase) this.fifthProvider.get());
            case 8:
                // The request's response transformer is built inline; the fourth and fifth
                // providers sit after it.
                return new MasterTokenByCookieRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new MasterTokenByCookieResponseTransformer(), (TokenResponseErrorTransformer) this.fourthProvider.get(), (MasterTokenByCookieRequestFactory) this.fifthProvider.get());
            case 9:
                // Ids 9 and 10 take the FlagRepository, Clock and CoroutineDispatchers types in
                // different slots, so providers wired in one order for id 9 would fail the casts
                // if reused unchanged for id 10.
                return new DiaryRecorder((FlagRepository) this.firstProvider.get(), (Clock) this.secondProvider.get(), (DiaryMethodRecorder) this.thirdProvider.get(), (DiaryArgumentsRecorder) this.fourthProvider.get(), (CoroutineDispatchers) this.fifthProvider.get());
            case 10:
                return new DiaryUploader((CoroutineDispatchers) this.firstProvider.get(), (FlagRepository) this.secondProvider.get(), (DiaryRepository) this.thirdProvider.get(), (Clock) this.fourthProvider.get(), (DiaryErrorReporter) this.fifthProvider.get());
            case 11:
                // Takes the AuthorizationUrlUseCase type built by id 17 together with the
                // GetAuthorizationUrlUseCase type that ids 12 and 17 also take, alongside three
                // retry policy types.
                return new SlothAuthUseCases((GetAuthorizationUrlUseCase) this.firstProvider.get(), (RetryOnNonCancellationPolicy) this.secondProvider.get(), (DelayedRetryPolicy) this.thirdProvider.get(), (AuthorizationUrlUseCase) this.fourthProvider.get(), (RetryDelayPolicy) this.fifthProvider.get());
            case 12:
                // Shares GetAuthorizationUrlUseCase as its first argument with id 11, and takes
                // PassportProperties2 last like id 0.
                return new DeleteForeverUrlRepository((GetAuthorizationUrlUseCase) this.firstProvider.get(), (BaseUrlDispatcher) this.secondProvider.get(), (CommonBackendQuery) this.thirdProvider.get(), (LanguageProvider) this.fourthProvider.get(), (PassportProperties2) this.fifthProvider.get());
            case 13:
                // Takes the GetAccountInfoUseCase type that id 14 builds as its second argument.
                return new GetMegaUserInfoUseCase((CoroutineDispatchers) this.firstProvider.get(), (GetAccountInfoUseCase) this.secondProvider.get(), (AuthEventReporter) this.thirdProvider.get(), (DatabaseHelper) this.fourthProvider.get(), (LanguageProvider) this.fifthProvider.get());
            case 14:
                // Takes FlagRepository in the fourth slot, a different position from ids 9 and 10.
                return new GetAccountInfoUseCase((CoroutineDispatchers) this.firstProvider.get(), (UsingMasterTokenRequest2) this.secondProvider.get(), (AccountProvider2) this.thirdProvider.get(), (FlagRepository) this.fourthProvider.get(), (MasterTokenRotationUseCase) this.fifthProvider.get());
            case 15:
                // A fresh ErrorMapper is made on every call and placed third, so the third, fourth
                // and fifth providers move to the fourth, fifth and sixth parameters.
                return new RequestSmsUseCase((SendSmsCodeUseCase) this.firstProvider.get(), (UiLanguageProvider) this.secondProvider.get(), new ErrorMapper(), (SuggestedLanguageUseCase) this.thirdProvider.get(), (CountrySuggestionUseCase) this.fourthProvider.get(), (CoroutineDispatchers) this.fifthProvider.get());
            case 16:
                // Takes CredentialsProvider in the fourth slot, the same type the default branch
                // takes in its fifth.
                return new RevokeMasterTokenUseCase((CoroutineDispatchers) this.firstProvider.get(), (TransformingRequest) this.secondProvider.get(), (TryGetMasterCredentialsByAccountUseCase) this.thirdProvider.get(), (CredentialsProvider) this.fourthProvider.get(), (AuthEventReporter) this.fifthProvider.get());
            case 17:
                // Takes the ClientTokenRemover type built by id 1 as its last argument.
                return new AuthorizationUrlUseCase((CoroutineDispatchers) this.firstProvider.get(), (GetAuthorizationUrlUseCase) this.secondProvider.get(), (LanguageProvider) this.thirdProvider.get(), (BaseUrlDispatcher) this.fourthProvider.get(), (ClientTokenRemover) this.fifthProvider.get());
            case 18:
                // Here the inline ErrorMapper is the second argument, so providers two to five
                // fill parameters three to six; each call again gets its own ErrorMapper.
                return new StartRegistrationUseCase((AccountLoader) this.firstProvider.get(), new ErrorMapper(), (SendSmsCodeUseCase) this.secondProvider.get(), (CoroutineDispatchers) this.thirdProvider.get(), (SuggestedLanguageUseCase) this.fourthProvider.get(), (SerializedBackendRequest) this.fifthProvider.get());
            case 19:
                // The only case whose first provider must return an android Context; the rest
                // supply dispatchers, an AvatarUrlRequest, AccountProvider2 and an AccountFilter.
                return new ProfileUseCase((Context) this.firstProvider.get(), (CoroutineDispatchers) this.secondProvider.get(), (AvatarUrlRequest) this.thirdProvider.get(), (AccountProvider2) this.fourthProvider.get(), (AccountFilter) this.fifthProvider.get());
            case 20:
                // Takes the MasterTokenByCookieRequest type built by id 8; this case and the
                // default share their first three argument types, CoroutineDispatchers,
                // CheckLocationIdUseCase and SaveMasterAccountUseCase.
                return new AuthByCookieUseCase((CoroutineDispatchers) this.firstProvider.get(), (CheckLocationIdUseCase) this.secondProvider.get(), (SaveMasterAccountUseCase) this.thirdProvider.get(), (MasterTokenByCookieRequest) this.fourthProvider.get(), (AuthEventReporter) this.fifthProvider.get());
            // Catches every id outside 0 to 20, so an unexpected id such as 22 or -1 builds a
            // GetMasterTokenByCodeUseCase instead of failing, and a cast error appears only if its
            // providers hold other types.
            default:
                return new GetMasterTokenByCodeUseCase((CoroutineDispatchers) this.firstProvider.get(), (CheckLocationIdUseCase) this.secondProvider.get(), (SaveMasterAccountUseCase) this.thirdProvider.get(), (MasterTokenByCodeRequest) this.fourthProvider.get(), (CredentialsProvider) this.fifthProvider.get());
        }
    }
}
