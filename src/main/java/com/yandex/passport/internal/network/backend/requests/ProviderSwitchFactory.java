/*
 * Acts as a Dagger Factory that builds one of eighteen kinds of object from four injected
 * providers, picked by an index fixed at construction. Indices 0 to 4 assemble backend requests
 * from dispatchers, an error-checking call, a result reporter, a transformer made on the spot and
 * a request factory; 5 builds an SMS code performer; 6 to 9 build loading views and a presenter;
 * 10 to 16 and the default build middleware and use cases. Every get call asks each of the four
 * providers for a value and constructs a new object, so nothing is cached here.
 */
package com.yandex.passport.internal.network.backend.requests;

import android.app.Activity;
import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.badges.BadgesFetcher;
import com.yandex.passport.internal.badges.BadgesFilter;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.tokens.ClientTokenRemover;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.requests.token.ForwardRequest;
import com.yandex.passport.internal.network.backend.requests.token.ForwardRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCodeRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequest;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequestFactory;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.DisabledFeatureReporter;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.sloth.performers.SmsCodePerformer;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.WishDispatcher;
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingView;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView2;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView3;
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountsLoadMiddleware;
import com.yandex.passport.internal.usecase.AuthQrUseCase;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase2;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChildrenUseCase;
import com.yandex.passport.internal.usecase.LoadFilteredAccountsUseCase;
import com.yandex.passport.internal.usecase.SaveAccountUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderSwitchFactory implements Factory {

    /**
     * Picks the branch in get; any value outside 0 to 16, negatives included, falls through to the
     * default AuthorizeByPasswordUseCase branch.
     */
    public final int providerIndex;
    /**
     * The providers are untyped, so what each must supply depends on providerIndex: firstProvider
     * gives CoroutineDispatchers for index 11 but an Activity for index 6.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Only stores the providers; none of them is called until get.
     */
    public ProviderSwitchFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int i) {
        this.providerIndex = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // Each case casts provider values to its constructor's types; a provider wired for a
        // different index fails with ClassCastException here, not when the factory is built.
        switch (this.providerIndex) {
            case 0:
                // Index 0: the ResponseTransformer is created on each call with the arguments 2
                // and false instead of coming from a provider.
                return new SerializedBackendRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new ResponseTransformer(2, false),
                        (SerializedRequestFactory) this.fourthProvider.get());
            case 1:
                // Index 1 builds its ResponseTransformer from the OAuthTokenResult and
                // SingleErrorResponse serializers and adds a TrackIdTokenResultTransformer before
                // the factory.
                return new MasterTokenByCodeRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new ResponseTransformer(com.yandex.passport.internal.network.backend.requests.token.OAuthTokenResult.Companion.serializer(), com.yandex.passport.common.network.SingleErrorResponse.Companion.serializer()),
                        new TrackIdTokenResultTransformer(), (MasterTokenByCodeRequestFactory) this.fourthProvider.get());
            case 2:
                // Index 2 pairs ResponseTransformer(3, false) with a MasterTokenResultTransformer;
                // indices 3 and 4 take one transformer each.
                return new TokenRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new ResponseTransformer(3, false),
                        new MasterTokenResultTransformer(), (TokenRequestFactory) this.fourthProvider.get());
            case 3:
                return new TrackIdOAuthRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new ResponseTransformer(4, false),
                        (TrackIdOAuthRequestFactory) this.fourthProvider.get());
            case 4:
                // Index 4 puts a TrackIdTokenResultTransformer in the slot the other requests fill
                // with a ResponseTransformer.
                return new ForwardRequest((CoroutineDispatchers) this.firstProvider.get(), (ErrorCheckingCall) this.secondProvider.get(), (NetworkResultReporter) this.thirdProvider.get(), new TrackIdTokenResultTransformer(),
                        (ForwardRequestFactory) this.fourthProvider.get());
            case 5:
                // Index 5 expects a Context, SmsRetrieverHelper, WebAmAnalytics and
                // CoroutineScopeProvider from the four providers in that order.
                return new SmsCodePerformer((Context) this.firstProvider.get(), (SmsRetrieverHelper) this.secondProvider.get(), (WebAmAnalytics) this.thirdProvider.get(),
                        (CoroutineScopeProvider) this.fourthProvider.get());
            case 6: {
                // Reading into locals keeps the get calls in first-to-fourth order, even though
                // ProgressProperties is the constructor's third argument.
                Activity activity = (Activity) this.firstProvider.get();
                ProgressProperties progressProperties = (ProgressProperties) this.secondProvider.get();
                return new LoadingView2(activity, (LoginProperties) this.thirdProvider.get(), progressProperties,
                        (PassportProperties2) this.fourthProvider.get());
            }
            // Index 7 uses the same four provider types in the same order as index 6; only the
            // view class differs.
            case 7: {
                Activity activity = (Activity) this.firstProvider.get();
                ProgressProperties progressProperties = (ProgressProperties) this.secondProvider.get();
                return new LinearLoadingView(activity, (LoginProperties) this.thirdProvider.get(), progressProperties,
                        (PassportProperties2) this.fourthProvider.get());
            }
            case 8:
                // Index 8's firstProvider must supply a LoadingView3, the type that index 9
                // builds.
                return new LoadingPresenter((LoadingView3) this.firstProvider.get(), (WishDispatcher) this.secondProvider.get(), (ConnectivityStateHolder) this.thirdProvider.get(),
                        (ActivityOrientationController) this.fourthProvider.get());
            case 9: {
                Activity activity = (Activity) this.firstProvider.get();
                ProgressProperties progressProperties = (ProgressProperties) this.secondProvider.get();
                PassportProperties2 passportProperties = (PassportProperties2) this.thirdProvider.get();
                // Unlike indices 6 and 7, index 9 reads LoginProperties from fourthProvider and
                // PassportProperties2 from thirdProvider, so its wiring must follow that order.
                return new LoadingView3(activity, (LoginProperties) this.fourthProvider.get(), progressProperties,
                        passportProperties);
            }
            case 10:
                return new AccountsLoadMiddleware((LoadFilteredAccountsUseCase) this.firstProvider.get(), (GetChildrenUseCase) this.secondProvider.get(), (BadgesFetcher) this.thirdProvider.get(),
                        (BadgesFilter) this.fourthProvider.get());
            case 11:
                // Indices 11 to 16 and the default all take CoroutineDispatchers from
                // firstProvider; the other three providers differ per case.
                return new AuthQrUseCase((CoroutineDispatchers) this.firstProvider.get(), (UrlRestorer) this.secondProvider.get(), (AuthorizationUrlProvider) this.thirdProvider.get(),
                        (ClientTokenRemover) this.fourthProvider.get());
            case 12:
                return new DeleteAccountUseCase((CoroutineDispatchers) this.firstProvider.get(), (AccountsUpdater) this.secondProvider.get(), (EventReporter) this.thirdProvider.get(),
                        (DatabaseHelper) this.fourthProvider.get());
            case 13:
                // SaveAccountUseCase, built at index 13, is also the type the default branch
                // expects from secondProvider.
                return new SaveAccountUseCase((CoroutineDispatchers) this.firstProvider.get(), (AccountsSaver) this.secondProvider.get(), (DatabaseHelper) this.thirdProvider.get(),
                        (AuthEventReporter) this.fourthProvider.get());
            case 14:
                return new SetCurrentAccountUseCase((CoroutineDispatchers) this.firstProvider.get(), (AccountProvider2) this.secondProvider.get(), (CurrentAccountProvider) this.thirdProvider.get(),
                        (EventReporter) this.fourthProvider.get());
            case 15:
                // Index 15 takes a JsonBackendRequest from thirdProvider, a request type that none
                // of the cases here builds.
                return new SuggestedLanguageUseCase((CoroutineDispatchers) this.firstProvider.get(), (LanguageProvider) this.secondProvider.get(), (JsonBackendRequest) this.thirdProvider.get(),
                        (DisabledFeatureReporter) this.fourthProvider.get());
            case 16:
                // Index 16 consumes a GetAuthorizationUrlUseCase, a different type from the
                // AuthorizationUrlUseCase2 it produces.
                return new AuthorizationUrlUseCase2((CoroutineDispatchers) this.firstProvider.get(), (CurrentAccountProvider) this.secondProvider.get(), (GetAuthorizationUrlUseCase) this.thirdProvider.get(),
                        (LanguageProvider) this.fourthProvider.get());
            default:
                // Reached for 17 and for every other unlisted index; it expects a TrackIdRequest
                // third and PassportProperties2 fourth.
                return new AuthorizeByPasswordUseCase((CoroutineDispatchers) this.firstProvider.get(), (SaveAccountUseCase) this.secondProvider.get(), (TrackIdRequest) this.thirdProvider.get(),
                        (PassportProperties2) this.fourthProvider.get());

        }
    }
}
