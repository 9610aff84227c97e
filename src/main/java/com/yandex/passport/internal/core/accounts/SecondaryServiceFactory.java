/*
 * Builds one of twelve objects on demand for a dependency-injection graph, choosing the branch by
 * the int kind fixed at construction and filling constructor arguments from six
 * javax.inject.Provider fields. Most branches call every provider's get() in order from first to
 * sixth, cast the values by position and pass them to a constructor. A few branches differ: kind 0
 * wraps the fourth provider in a dagger Lazy, kind 1 queries only the first provider, kind 4 adds
 * a directly built DisableAuthResultTransformer, and kind 6 passes five of the six values.
 */
package com.yandex.passport.internal.core.accounts;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.Clock2;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.ErrorCheckingCall;
import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.UiLanguageProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.WebAmAnalytics;
import com.yandex.passport.internal.common.LanguageToCountry;
import com.yandex.passport.internal.core.announcing.AccountAnnouncingManager;
import com.yandex.passport.internal.core.announcing.AnnouncingHelper;
import com.yandex.passport.internal.core.announcing.BroadcastAnnouncer;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.FeatureFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.AuthorizationUrlProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.ClockAwareResponseParser;
import com.yandex.passport.internal.network.backend.requests.TrackIdResultTransformer;
import com.yandex.passport.internal.network.backend.requests.RequestFactory5;
import com.yandex.passport.internal.network.backend.requests.TrackIdRequestFactory;
import com.yandex.passport.internal.network.backend.requests.DisableAuthResultTransformer;
import com.yandex.passport.internal.network.backend.requests.TrackIdRequest;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.UsingMasterTokenRequest2;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.push.PushChannelHelper;
import com.yandex.passport.internal.push.PushSubscriptionManager;
import com.yandex.passport.internal.report.reporters.AccountEventReporter;
import com.yandex.passport.internal.report.reporters.ChallengeReporter;
import com.yandex.passport.internal.report.reporters.NetworkResultReporter;
import com.yandex.passport.internal.report.reporters.PhonishReporter;
import com.yandex.passport.internal.report.reporters.PushChannelReporter;
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate;
import com.yandex.passport.internal.report.reporters.UidEventReporter;
import com.yandex.passport.internal.rotation.QuarantineMasterTokenStorage;
import com.yandex.passport.internal.rotation.MasterTokenRotationUseCase;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.common.web.WebErrorController;
import com.yandex.passport.internal.ui.common.web.WebEulaHandler;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewScreen;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.upgrader.AccountUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusWriter;
import com.yandex.passport.internal.usecase.AuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;
import com.yandex.passport.internal.usecase.ChangePasswordUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetMasterAccountUseCase;
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase;
import com.yandex.passport.internal.usecase.UsingMasterTokenRequestUseCase;

/**
 * Creates one of several services from six providers; {@code kind} selects which one.
 */
public final class SecondaryServiceFactory implements javax.inject.Provider {
    /**
     * Selects which service get() builds: 0 to 10 pick a case, and any other value falls through
     * to ChangePasswordUseCase.
     */
    public final int kind;
    /**
     * Raw provider types mean the compiler does not check what each one yields; a mismatch shows
     * up as a ClassCastException when get() runs its branch.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Each provider slot carries a different type for each kind, as the casts in the branch that
     * kind selects show.
     */
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;

    /**
     * Only stores the providers; none is called until get(), so constructing this factory resolves
     * no dependency.
     */
    public SecondaryServiceFactory(
        final javax.inject.Provider firstProvider,
        final javax.inject.Provider secondProvider,
        final javax.inject.Provider thirdProvider,
        final javax.inject.Provider fourthProvider,
        final javax.inject.Provider fifthProvider,
        final javax.inject.Provider sixthProvider,
        final int kind
    ) {
        // All fields are final, so one instance takes the same branch on every get() call.
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Each call builds a fresh object, since nothing is cached here; repeated calls query the
     * providers again, and any sharing of arguments comes from the providers themselves.
     */
    @Override
    public final Object get() {
        // Every case returns, so no case falls into the next; only values with no matching label
        // continue to the code after the switch.
        switch (this.kind) {
            // Kind 0 builds an AccountsBackuper, taking AndroidAccountManagerHelper,
            // DatabaseHelper and SyncHelper from the first three providers and AccountStorage and
            // EventReporter from the fifth and sixth.
            case 0:
                Object firstParam = firstProvider.get();
                Object secondParam = secondProvider.get();
                Object thirdParam = thirdProvider.get();
                // The fourth dependency is passed lazily instead of being resolved here.
                Object fourthParam = dagger.internal.DoubleCheck.lazy(fourthProvider);
                Object fifthParam = fifthProvider.get();
                Object sixthParam = sixthProvider.get();

                // DoubleCheck.lazy defers the fourth provider's get() until the backuper first
                // calls get() on the Lazy, then caches that first value for later calls on the
                // same Lazy.
                return new AccountsBackuper((AndroidAccountManagerHelper) firstParam, (DatabaseHelper) secondParam, (SyncHelper) thirdParam,
                                                (dagger.Lazy) fourthParam, (AccountStorage) fifthParam, (EventReporter) sixthParam);
            case 1:
                Object firstParam1 = firstProvider.get();

                // The immediate accounts retriever reads the accounts straight from the account
                // manager helper; the other providers are not fetched (the push scheduler among
                // them needs this retriever, so fetching them loops).
                return new AccountsRepository((AndroidAccountManagerHelper) firstParam1);
            // The second value must be an AccountsBackuper, the same type that kind 0 builds.
            case 2:
                Object firstParam2 = firstProvider.get();
                Object secondParam2 = secondProvider.get();
                Object thirdParam2 = thirdProvider.get();
                Object fourthParam2 = fourthProvider.get();
                Object fifthParam2 = fifthProvider.get();
                Object sixthParam2 = sixthProvider.get();

                // All six values are used in order: besides the backuper, the manager takes the
                // push subscription manager, both announcers and the last-action helper.
                return new AccountAnnouncingManager((AnnouncingHelper) firstParam2, (AccountsBackuper) secondParam2,
                                                        (PushSubscriptionManager) thirdParam2, (BroadcastAnnouncer) fourthParam2,
                                                        (SsoAnnouncer) fifthParam2, (AccountLastActionHelper) sixthParam2);
            // Kinds 3 and 4 share their first three argument types (CoroutineDispatchers,
            // ErrorCheckingCall, NetworkResultReporter); kind 3 then takes a
            // TrackIdResultTransformer, a TrackIdRequestFactory and a UidEventReporter for a
            // TrackIdRequest.
            case 3:
                Object firstParam3 = firstProvider.get();
                Object secondParam3 = secondProvider.get();
                Object thirdParam3 = thirdProvider.get();
                Object fourthParam3 = fourthProvider.get();
                Object fifthParam3 = fifthProvider.get();
                Object sixthParam3 = sixthProvider.get();

                return new TrackIdRequest((CoroutineDispatchers) firstParam3, (ErrorCheckingCall) secondParam3,
                                              (NetworkResultReporter) thirdParam3, (TrackIdResultTransformer) fourthParam3,
                                              (TrackIdRequestFactory) fifthParam3, (UidEventReporter) sixthParam3);
            // The fourth value is cast to ClockAwareResponseParser, whereas kind 3 casts its
            // fourth value to TrackIdResultTransformer.
            case 4:
                Object firstParam4 = firstProvider.get();
                Object secondParam4 = secondProvider.get();
                Object thirdParam4 = thirdProvider.get();
                Object fourthParam4 = fourthProvider.get();
                // The fifth constructor argument (the result transformer) is built directly rather than
                // taken from a provider, so the fifth and sixth providers shift to positions six
                // and seven.
                Object fifthParam4 = new DisableAuthResultTransformer();
                Object sixthParam4 = fifthProvider.get();
                Object seventhParam = sixthProvider.get();

                // Each get() for this kind creates a new DisableAuthResultTransformer, so two
                // UsingMasterTokenRequest2 objects built by one factory never share it.
                return new UsingMasterTokenRequest2((CoroutineDispatchers) firstParam4, (ErrorCheckingCall) secondParam4,
                                                        (NetworkResultReporter) thirdParam4, (ClockAwareResponseParser) fourthParam4,
                                                        (DisableAuthResultTransformer) fifthParam4, (RequestFactory5) sixthParam4,
                                                        (UsingMasterTokenRequestUseCase) seventhParam);
            // Builds a PushChannelReporter whose fifth value is cast to the EventReporter in the
            // report package, a different type from the analytics EventReporter imported at the
            // top and used by kinds 0, 8 and 9.
            case 5:
                Object firstParam5 = firstProvider.get();
                Object secondParam5 = secondProvider.get();
                Object thirdParam5 = thirdProvider.get();
                Object fourthParam5 = fourthProvider.get();
                Object fifthParam5 = fifthProvider.get();
                Object sixthParam5 = sixthProvider.get();

                return new PushChannelReporter((Context) firstParam5, (AndroidAccountManagerHelper) secondParam5, (AccountProvider2) thirdParam5,
                                                   (PushChannelHelper) fourthParam5, (com.yandex.passport.internal.report.EventReporter) fifthParam5,
                                                   (FeatureFlags) sixthParam5);
            // Builds a MasterTokenRotationUseCase from the values in positions one, two, four,
            // five and six, in that order.
            case 6:
                Object firstParam6 = firstProvider.get();
                Object secondParam6 = secondProvider.get();
                Object thirdParam6 = thirdProvider.get();
                Object fourthParam6 = fourthProvider.get();
                Object fifthParam6 = fifthProvider.get();
                Object sixthParam6 = sixthProvider.get();

                // Needs GetMasterAccountUseCase in position two; the rotation takes no revoke use
                // case (the quarantine revokes the old token), so the third provider's value is unused.
                return new MasterTokenRotationUseCase((CoroutineDispatchers) firstParam6, (GetMasterAccountUseCase) secondParam6,
                                                          (AccountEventReporter) fourthParam6,
                                                          (QuarantineMasterTokenStorage) fifthParam6,
                                                          (CredentialsProvider) sixthParam6);
            // Builds a ChallengeHelper from all six values in provider order, BaseUrlDispatcher
            // first and ChallengeReporter last; position three needs a GetAuthorizationUrlUseCase,
            // the type the primary factory builds for its default kind.
            case 7:
                Object firstParam7 = firstProvider.get();
                Object secondParam7 = secondProvider.get();
                Object thirdParam7 = thirdProvider.get();
                Object fourthParam7 = fourthProvider.get();
                Object fifthParam7 = fifthProvider.get();
                Object sixthParam7 = sixthProvider.get();

                return new ChallengeHelper((BaseUrlDispatcher) firstParam7, (GetChallengeUseCase) secondParam7,
                                               (GetAuthorizationUrlUseCase) thirdParam7, (LanguageProvider) fourthParam7,
                                               (FlagRepository) fifthParam7, (ChallengeReporter) sixthParam7);
            // Builds a WebViewController whose second value must be an Activity, so the provider
            // in that slot has to supply the current Activity.
            case 8:
                Object firstParam8 = firstProvider.get();
                Object secondParam8 = secondProvider.get();
                Object thirdParam8 = thirdProvider.get();
                Object fourthParam8 = fourthProvider.get();
                Object fifthParam8 = fifthProvider.get();
                Object sixthParam8 = sixthProvider.get();

                // All six values pass in provider order, from the WebViewScreen to the
                // ActivityOrientationController.
                return new WebViewController((WebViewScreen) firstParam8, (Activity) secondParam8,
                                                 (WebErrorController) thirdParam8, (EventReporter) fourthParam8,
                                                 (WebEulaHandler) fifthParam8, (ActivityOrientationController) sixthParam8);
            // Builds a DomikRouter from all six values in order, starting with the DomikViewModel
            // and ending with the PhonishReporter.
            case 9:
                Object firstParam9 = firstProvider.get();
                Object secondParam9 = secondProvider.get();
                Object thirdParam9 = thirdProvider.get();
                Object fourthParam9 = fourthProvider.get();
                Object fifthParam9 = fifthProvider.get();
                Object sixthParam9 = sixthProvider.get();

                return new DomikRouter((DomikViewModel) firstParam9, (FlagRepository) secondParam9,
                                           (LoginProperties) thirdParam9, (WebAmAnalytics) fourthParam9,
                                           (EventReporter) fifthParam9, (PhonishReporter) sixthParam9);
            // Builds an AccountUpgradeStatusUseCase whose third value must be a
            // UsingMasterTokenRequest, a different class from the UsingMasterTokenRequest2 built
            // by kind 4.
            case 10:
                Object firstParam10 = firstProvider.get();
                Object secondParam10 = secondProvider.get();
                Object thirdParam10 = thirdProvider.get();
                Object fourthParam10 = fourthProvider.get();
                Object fifthParam10 = fifthProvider.get();
                Object sixthParam10 = sixthProvider.get();

                return new AccountUpgradeStatusUseCase((CoroutineDispatchers) firstParam10, (AccountProvider2) secondParam10,
                                                           (UsingMasterTokenRequest) thirdParam10, (UiLanguageProvider) fourthParam10,
                                                           (UpgradeStatusWriter) fifthParam10, (ReporterFeatureGate) sixthParam10);
        }

        // Reached for every kind outside 0 to 10, including negative values, so an unexpected kind
        // silently yields ChangePasswordUseCase.
        Object firstParam11 = firstProvider.get();
        Object secondParam11 = secondProvider.get();
        Object thirdParam11 = thirdProvider.get();
        Object fourthParam11 = fourthProvider.get();
        Object fifthParam11 = fifthProvider.get();
        Object sixthParam11 = sixthProvider.get();

        // ChangePasswordUseCase takes all six values in order, with an AccountProvider2 in
        // position two, as in kind 10 and in the primary factory's default branch.
        return new ChangePasswordUseCase((CoroutineDispatchers) firstParam11, (AccountProvider2) secondParam11,
                                               (ClientChooser) thirdParam11, (LanguageProvider) fourthParam11,
                                               (LanguageToCountry) fifthParam11, (AuthorizationUrlProvider) sixthParam11);
    }
}
