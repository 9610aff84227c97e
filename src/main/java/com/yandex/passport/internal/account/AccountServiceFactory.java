/*
 * Builds one of thirty account, network, reporting, SSO and bouncer UI objects, chosen by an
 * integer fixed at construction. Each instance holds three providers, and get() switches on the
 * id, reads one value from each provider in order, casts the values to the types that branch
 * expects and passes them to a new object. Several branches produce types that other branches
 * consume. For example, CommonBackendQuery feeds the request factories, the report EventReporter
 * feeds AccountsFeatureReporter, and CurrentAccountProvider feeds AccountFlagsMiddleware. The
 * providers given to each instance decide what every slot actually yields.
 */
package com.yandex.passport.internal.account;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.badges.BadgesFetcher;
import com.yandex.passport.internal.badges.BadgesStorage;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.core.accounts.AccountsRepository;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.auth.AuthCore;
import com.yandex.passport.internal.core.linkage.AccountLinker;
import com.yandex.passport.internal.core.linkage.LinkageProcessor;
import com.yandex.passport.internal.core.linkage.LinkageStore;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.diary.DiaryDao;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsStore;
import com.yandex.passport.internal.helper.AccountHelper;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.TransformedBackendRequest;
import com.yandex.passport.internal.network.backend.requests.TransformingBackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.ForwardRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TrackIdOAuthRequestFactory;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequestFactory;
import com.yandex.passport.internal.network.backend.requests.AccountRequestFactory;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.report.CommonReportParams;
import com.yandex.passport.internal.report.diary.DiaryMethodRecorder;
import com.yandex.passport.internal.report.diary.DiaryErrorReporter;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.report.reporters.AuthEventReporter;
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate;
import com.yandex.passport.internal.report.reporters.WebAuthnReporter;
import com.yandex.passport.internal.sloth.performers.WebAuthnAvailabilityPerformer;
import com.yandex.passport.internal.sloth.SlothAnalyticsReporter;
import com.yandex.passport.internal.sloth.webauthn.WebAuthN;
import com.yandex.passport.internal.sso.SsoAccountsBundler;
import com.yandex.passport.internal.sso.SsoAccountsProvider;
import com.yandex.passport.internal.sso.SsoAccountsSync;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.WishDispatcher;
import com.yandex.passport.internal.ui.bouncer.error.ErrorMessageLayout;
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenLayout;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView;
import com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler;
import com.yandex.passport.internal.ui.bouncer.model.middleware.InitMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowLoginMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountFlagsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.UpgradeUrlMiddleware;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDependencies;
import com.yandex.passport.internal.upgrader.AccountUpgrader;
import com.yandex.passport.internal.usecase.RevokeMasterTokenHolder;

/** Several merged factories; {@code factoryId} selects which object {@link #get()} builds. */
public final class AccountServiceFactory implements javax.inject.Provider {
    /**
     * Selects the branch of get() and never changes after construction. Values 0 to 28 pick the
     * numbered cases, and any other value, including negatives and 29, falls through to the
     * default branch.
     */
    public final int factoryId;
    /**
     * This and the next two fields supply the first, second and third constructor arguments of
     * whatever object the id selects. The type each provider must yield changes with factoryId, so
     * a provider set up for one id throws ClassCastException when used under another id.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * Takes the id as the last argument, after the providers. Nothing is checked or fetched here,
     * so a mismatched or null provider only shows up on the first get().
     */
    public AccountServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int i) {
        this.factoryId = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Returns a new object on every call because each branch ends in new; whether its dependencies
     * are shared depends only on what the providers return. Providers are read first, second, then
     * third, once each per call. For example, an instance with id 12 makes three provider calls
     * and returns a fresh TokenRequestFactory, while id 29 or -1 reaches the default branch.
     */
    @Override
    public final Object get() {
        switch (this.factoryId) {
            // Builds the CurrentAccountProvider type that branch 28 expects from its third
            // provider.
            case 0:
                AccountStorage accountStorage = (AccountStorage) this.firstProvider.get();
                AccountProvider2 accountProvider = (AccountProvider2) this.secondProvider.get();
                PassportProperties2 passportProperties = (PassportProperties2) this.thirdProvider.get();
                return new CurrentAccountProvider(accountStorage, accountProvider, passportProperties);
            // CoroutineDispatchers comes first here, as in branch 17 and the default branch, but
            // third in branch 6, so its slot is not the same across ids.
            case 1:
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.firstProvider.get();
                Context context = (Context) this.secondProvider.get();
                BadgesStorage badgesStorage = (BadgesStorage) this.thirdProvider.get();
                return new BadgesFetcher(coroutineDispatchers, context, badgesStorage);
            // Uses the analytics EventReporter, not the report EventReporter that branch 16
            // builds. The two classes share a simple name, and only the import versus the fully
            // qualified name keeps them apart.
            case 2:
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.firstProvider.get();
                AccountsRepository accountsNotifier = (AccountsRepository) this.secondProvider.get();
                EventReporter eventReporter = (EventReporter) this.thirdProvider.get();
                return new AccountsSaver(accountsUpdater, accountsNotifier, eventReporter);
            case 3:
                Context context2 = (Context) this.firstProvider.get();
                RevokeMasterTokenHolder revokeMasterTokenHolder = (RevokeMasterTokenHolder) this.secondProvider.get();
                // The third provider is read inside the argument list. Java evaluates arguments
                // left to right, so the call order stays first, second, third, as in the other
                // branches.
                return new AuthCore(context2, revokeMasterTokenHolder, (DatabaseHelper) this.thirdProvider.get());
            // AccountProvider2 appears in branches 0, 4, 7, 18 and 26, each time in a different
            // slot position or alongside different partners. Its provider must therefore be placed
            // per id, not by type.
            case 4:
                AccountProvider2 accountProvider2 = (AccountProvider2) this.firstProvider.get();
                AccountsUpdater accountsUpdater3 = (AccountsUpdater) this.secondProvider.get();
                ClientChooser clientChooser = (ClientChooser) this.thirdProvider.get();
                return new AccountLinker(accountProvider2, accountsUpdater3, clientChooser);
            case 5:
                LinkageStore linkageStore = (LinkageStore) this.firstProvider.get();
                TransformedBackendRequest transformedBackendRequest = (TransformedBackendRequest) this.secondProvider.get();
                CredentialsProvider credentialsProvider = (CredentialsProvider) this.thirdProvider.get();
                return new LinkageProcessor(linkageStore, transformedBackendRequest, credentialsProvider);
            case 6:
                Context context3 = (Context) this.firstProvider.get();
                CoroutineScopeProvider coroutineScopeProvider = (CoroutineScopeProvider) this.secondProvider.get();
                CoroutineDispatchers coroutineDispatchers2 = (CoroutineDispatchers) this.thirdProvider.get();
                return new ExperimentsStore(context3, coroutineScopeProvider, coroutineDispatchers2);
            case 7:
                Context context4 = (Context) this.firstProvider.get();
                ClientChooser clientChooser2 = (ClientChooser) this.secondProvider.get();
                AccountProvider2 accountProvider3 = (AccountProvider2) this.thirdProvider.get();
                return new AccountHelper(context4, clientChooser2, accountProvider3);
            // Builds the CommonBackendQuery type that branches 9 to 15 read from their second
            // provider.
            case 8:
                AnalyticalIdentifiersProvider analyticalIdentifiersProvider = (AnalyticalIdentifiersProvider) this.firstProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.secondProvider.get();
                Clock clock = (Clock) this.thirdProvider.get();
                return new CommonBackendQuery(analyticalIdentifiersProvider, applicationDetailsProvider, clock);
            // Branches 9 to 15 take the same three types in the same order (base URL request
            // factory, common query, credentials) and differ only in the request factory they
            // return. A new factory of this kind should keep that slot order so existing wiring
            // stays valid.
            case 9:
                BaseUrlRequestFactory baseUrlRequestFactory = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider2 = (CredentialsProvider) this.thirdProvider.get();
                return new AccountRequestFactory(baseUrlRequestFactory, commonBackendQuery, credentialsProvider2);
            case 10:
                BaseUrlRequestFactory baseUrlRequestFactory2 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery2 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider3 = (CredentialsProvider) this.thirdProvider.get();
                return new TransformingBackendRequestFactory(baseUrlRequestFactory2, commonBackendQuery2, credentialsProvider3);
            case 11:
                BaseUrlRequestFactory baseUrlRequestFactory3 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery3 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider4 = (CredentialsProvider) this.thirdProvider.get();
                // The master token by cookie request's factory (DependencyProvider case 8); the client
                // credentials are fetched but not sent.
                return new MasterTokenByCookieRequestFactory(baseUrlRequestFactory3, commonBackendQuery3);
            case 12:
                BaseUrlRequestFactory baseUrlRequestFactory4 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery4 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider5 = (CredentialsProvider) this.thirdProvider.get();
                return new TokenRequestFactory(baseUrlRequestFactory4, commonBackendQuery4, credentialsProvider5);
            case 13:
                BaseUrlRequestFactory baseUrlRequestFactory5 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery5 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider6 = (CredentialsProvider) this.thirdProvider.get();
                return new TrackIdTokenRequestFactory(baseUrlRequestFactory5, commonBackendQuery5, credentialsProvider6);
            case 14:
                BaseUrlRequestFactory baseUrlRequestFactory6 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery6 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider7 = (CredentialsProvider) this.thirdProvider.get();
                return new TrackIdOAuthRequestFactory(baseUrlRequestFactory6, commonBackendQuery6, credentialsProvider7);
            case 15:
                BaseUrlRequestFactory baseUrlRequestFactory7 = (BaseUrlRequestFactory) this.firstProvider.get();
                CommonBackendQuery commonBackendQuery7 = (CommonBackendQuery) this.secondProvider.get();
                CredentialsProvider credentialsProvider8 = (CredentialsProvider) this.thirdProvider.get();
                return new ForwardRequestFactory(baseUrlRequestFactory7, commonBackendQuery7, credentialsProvider8);
            // Builds the fully qualified report EventReporter, the type that branch 18 reads from
            // its first provider; it is distinct from the analytics EventReporter used by branches
            // 2 and 21.
            case 16:
                MetricaEventReporter metricaEventReporter = (MetricaEventReporter) this.firstProvider.get();
                CommonReportParams commonReportParams = (CommonReportParams) this.secondProvider.get();
                FeatureFlags featureFlags = (FeatureFlags) this.thirdProvider.get();
                return new com.yandex.passport.internal.report.EventReporter(metricaEventReporter, commonReportParams, featureFlags);
            // The DiaryDao and DiaryErrorReporter come from the second and third providers; the
            // dispatchers type comes first.
            case 17:
                CoroutineDispatchers coroutineDispatchers3 = (CoroutineDispatchers) this.firstProvider.get();
                DiaryDao diaryDao = (DiaryDao) this.secondProvider.get();
                DiaryErrorReporter diaryErrorReporter = (DiaryErrorReporter) this.thirdProvider.get();
                return new DiaryMethodRecorder(coroutineDispatchers3, diaryDao, diaryErrorReporter);
            case 18:
                // This depends on the report event sender, which branch 16 builds; the two factories are
                // wired separately and do not share an instance unless the provider does.
                com.yandex.passport.internal.report.EventReporter reportSender = (com.yandex.passport.internal.report.EventReporter) this.firstProvider.get();
                FeatureFlags featureFlags2 = (FeatureFlags) this.secondProvider.get();
                AccountProvider2 accountProvider4 = (AccountProvider2) this.thirdProvider.get();
                return new AccountsFeatureReporter(reportSender, featureFlags2, accountProvider4);
            case 19:
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.firstProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider2 = (ApplicationDetailsProvider) this.secondProvider.get();
                PassportProperties2 passportProperties2 = (PassportProperties2) this.thirdProvider.get();
                return new SlothAnalyticsReporter(analyticsHelper, applicationDetailsProvider2, passportProperties2);
            case 20:
                WebAuthN webAuthN = (WebAuthN) this.firstProvider.get();
                PassportProperties2 passportProperties3 = (PassportProperties2) this.secondProvider.get();
                WebAuthnReporter webAuthnReporter = (WebAuthnReporter) this.thirdProvider.get();
                return new WebAuthnAvailabilityPerformer(webAuthN, passportProperties3, webAuthnReporter);
            // Context is read first here, unlike branch 22, which starts with SsoAccountsProvider;
            // both branches take that provider type, in third and first position respectively.
            case 21:
                Context context5 = (Context) this.firstProvider.get();
                EventReporter eventReporter3 = (EventReporter) this.secondProvider.get();
                SsoAccountsProvider ssoAccountsProvider = (SsoAccountsProvider) this.thirdProvider.get();
                return new SsoAccountsSync(context5, eventReporter3, ssoAccountsProvider);
            case 22:
                SsoAccountsProvider ssoAccountsProvider2 = (SsoAccountsProvider) this.firstProvider.get();
                SsoAccountsSyncHelper ssoAccountsSyncHelper = (SsoAccountsSyncHelper) this.secondProvider.get();
                AuthEventReporter authEventReporter = (AuthEventReporter) this.thirdProvider.get();
                return new SsoAccountsBundler(ssoAccountsProvider2, ssoAccountsSyncHelper, authEventReporter);
            // Accepts any Activity in the first slot, whereas branch 24 casts its first value to
            // BouncerActivity; a plain Activity provider reused for branch 24 would fail that
            // cast.
            case 23:
                Activity activity = (Activity) this.firstProvider.get();
                ErrorSlabView errorSlabView = (ErrorSlabView) this.secondProvider.get();
                ErrorMessageLayout errorMessageLayout = (ErrorMessageLayout) this.thirdProvider.get();
                return new ErrorScreenLayout(activity, errorSlabView, errorMessageLayout);
            // Takes the AccountsFeatureReporter type that branch 18 builds, in third position, as
            // the default branch also does.
            case 24:
                BouncerActivity bouncerActivity = (BouncerActivity) this.firstProvider.get();
                WishDispatcher wishDispatcher = (WishDispatcher) this.secondProvider.get();
                AccountsFeatureReporter accountsFeatureReporter = (AccountsFeatureReporter) this.thirdProvider.get();
                return new BouncerFallbackHandler(bouncerActivity, wishDispatcher, accountsFeatureReporter);
            case 25:
                AccountUpgrader accountUpgrader = (AccountUpgrader) this.firstProvider.get();
                FlagRepository flagRepository = (FlagRepository) this.secondProvider.get();
                ReporterFeatureGate reporterFeatureGate = (ReporterFeatureGate) this.thirdProvider.get();
                return new UpgradeUrlMiddleware(accountUpgrader, flagRepository, reporterFeatureGate);
            // Branches 25 to 28 all take a FlagRepository but in different slots (second, third,
            // second, first), so its provider position must match the branch.
            case 26:
                PassportProperties2 passportProperties4 = (PassportProperties2) this.firstProvider.get();
                AccountProvider2 accountProvider5 = (AccountProvider2) this.secondProvider.get();
                FlagRepository flagRepository2 = (FlagRepository) this.thirdProvider.get();
                return new InitMiddleware(passportProperties4, accountProvider5, flagRepository2);
            // Branches 26 and 27 both take PassportProperties2 first; 26 adds AccountProvider2
            // before the flags, while 27 adds a ReporterFeatureGate after them.
            case 27:
                PassportProperties2 passportProperties5 = (PassportProperties2) this.firstProvider.get();
                FlagRepository flagRepository3 = (FlagRepository) this.secondProvider.get();
                ReporterFeatureGate showLoginReporter = (ReporterFeatureGate) this.thirdProvider.get();
                return new ShowLoginMiddleware(passportProperties5, flagRepository3, showLoginReporter);
            // The third provider must yield the CurrentAccountProvider type built by branch 0.
            case 28:
                FlagRepository flagRepository4 = (FlagRepository) this.firstProvider.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.secondProvider.get();
                CurrentAccountProvider currentAccountProvider = (CurrentAccountProvider) this.thirdProvider.get();
                return new AccountFlagsMiddleware(flagRepository4, baseUrlDispatcher, currentAccountProvider);
            // Reached for any id outside 0 to 28, so an out-of-range id builds
            // RoundaboutDependencies rather than throwing.
            default:
                CoroutineDispatchers coroutineDispatchers4 = (CoroutineDispatchers) this.firstProvider.get();
                RoundaboutAdapter roundaboutAdapter = (RoundaboutAdapter) this.secondProvider.get();
                AccountsFeatureReporter accountsFeatureReporter2 = (AccountsFeatureReporter) this.thirdProvider.get();
                return new RoundaboutDependencies(coroutineDispatchers4, roundaboutAdapter, accountsFeatureReporter2);
        }
    }
}
