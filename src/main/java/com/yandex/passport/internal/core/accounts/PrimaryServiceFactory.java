/*
 * Builds one of six objects on demand for a dependency-injection graph: an int kind, fixed at
 * construction, chooses the branch that get() runs, and seven javax.inject.Provider fields supply
 * the constructor arguments. Each branch calls the providers' get() in order from first to
 * seventh, then casts the results by position and passes them to the chosen constructor. The same
 * seven providers carry different types depending on kind, so the code that creates an instance
 * must line them up with the branch that kind selects.
 */
package com.yandex.passport.internal.core.accounts;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopeProvider;
import com.yandex.passport.internal.common.AppIdentity;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.Push2faCodeRequest;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.push.PushToken;
import com.yandex.passport.internal.report.reporters.UidEventReporter;
import com.yandex.passport.internal.network.backend.requests.ProfileRequest;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutChallengeController;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies2;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependencies;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.LogoutUseCase;

/**
 * Creates one of several services from seven providers; {@code kind} selects which one.
 */
public final class PrimaryServiceFactory implements javax.inject.Provider {
    /**
     * Branch selector: 0 to 4 choose a case in get(), and any other value, negative ones included,
     * reaches the code after the switch and builds GetAuthorizationUrlUseCase.
     */
    public final int kind;
    /**
     * The providers are typed raw, so nothing checks at compile time what each one yields; the
     * casts in get() are the only check.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get()
     * runs; kind comes last in the argument list.
     */
    public PrimaryServiceFactory(
        final javax.inject.Provider firstProvider,
        final javax.inject.Provider secondProvider,
        final javax.inject.Provider thirdProvider,
        final javax.inject.Provider fourthProvider,
        final javax.inject.Provider fifthProvider,
        final javax.inject.Provider sixthProvider,
        final javax.inject.Provider seventhProvider,
        final int kind
    ) {
        // All fields are final, so kind and the providers cannot change after construction, and
        // every get() call on one instance takes the same branch.
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    /**
     * Returns a new object on each call, since this class keeps no result between calls; whether
     * the arguments are shared depends on the providers.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            // Providers are called in fixed order, first to seventh, before any cast, so a
            // provider that throws stops the branch before the constructor runs.
            case 0:
                Object firstParam = firstProvider.get();
                Object secondParam = secondProvider.get();
                Object thirdParam = thirdProvider.get();
                Object fourthParam = fourthProvider.get();
                Object fifthParam = fifthProvider.get();
                Object sixthParam = sixthProvider.get();
                Object seventhParam = seventhProvider.get();

                // Each cast trusts the provider at that position; a mismatched type fails only
                // when get() is called, not at construction.
                // Kind 0 is the account synchronizer (context, account manager helper, modern
                // account refresher, repairer, linkage refresher, accounts retriever, sync
                // reporter); AccountFilter is the synchronizer and reads two of them.
                return new AccountFilter((AccountProvider2) sixthParam, (AccountSnapshot) thirdParam);
            // Builds a PushToken from the sixth and second values, passed to the constructor in
            // that order.
            case 1:
                Object firstParam1 = firstProvider.get();
                Object secondParam1 = secondProvider.get();
                Object thirdParam1 = thirdProvider.get();
                Object fourthParam1 = fourthProvider.get();
                Object fifthParam1 = fifthProvider.get();
                Object sixthParam1 = sixthProvider.get();
                Object seventhParam1 = seventhProvider.get();

                // For kind 1 the sixth provider must supply the AccountStorage and the second the push
                // unsubscribe request: the push subscriber keeps the accounts' push settings, the app's
                // push token and that request; the subscription manager sends the subscribe request itself.
                return new PushToken((AccountStorage) sixthParam1, (ProfileRequest) secondParam1);
            // Passes all seven values in provider order, from the Uid2 in position one to the
            // DeleteAccountUseCase in position seven.
            case 2:
                Object firstParam2 = firstProvider.get();
                Object secondParam2 = secondProvider.get();
                Object thirdParam2 = thirdProvider.get();
                Object fourthParam2 = fourthProvider.get();
                Object fifthParam2 = fifthProvider.get();
                Object sixthParam2 = sixthProvider.get();
                Object seventhParam2 = seventhProvider.get();

                // Any ClassCastException here surfaces from get(), after all seven providers have
                // already been called.
                return new LogoutChallengeController((Uid2) firstParam2, (androidx.lifecycle.ViewModel) secondParam2, (ChallengeHelper) thirdParam2,
                                                         (LogoutUseCase) fourthParam2, (LogoutBehaviour) fifthParam2,
                                                         (FindMasterAccountUseCase) sixthParam2,
                                                         (DeleteAccountUseCase) seventhParam2);
            // Kinds 3 and 4 read the providers identically and differ only in the fourth argument:
            // here it is cast to OrientationLocker and the result is a SlothDependenciesFactory.
            case 3:
                Object firstParam3 = firstProvider.get();
                Object secondParam3 = secondProvider.get();
                Object thirdParam3 = thirdProvider.get();
                Object fourthParam3 = fourthProvider.get();
                Object fifthParam3 = fifthProvider.get();
                Object sixthParam3 = sixthProvider.get();
                Object seventhParam3 = seventhProvider.get();

                return new SlothDependenciesFactory((Activity) firstParam3, (SlothStringRepository) secondParam3,
                                                        (CoroutineScopeProvider) thirdParam3, (OrientationLocker) fourthParam3,
                                                        (DebugInformationDelegate) fifthParam3,
                                                        (ConnectivityStateHolder) sixthParam3, (AppIdentity) seventhParam3);
            // Same layout as kind 3, except that the fourth value must be a UserMenuDependencies2
            // and the product is a UserMenuSlothDependencies.
            case 4:
                Object firstParam4 = firstProvider.get();
                Object secondParam4 = secondProvider.get();
                Object thirdParam4 = thirdProvider.get();
                Object fourthParam4 = fourthProvider.get();
                Object fifthParam4 = fifthProvider.get();
                Object sixthParam4 = sixthProvider.get();
                Object seventhParam4 = seventhProvider.get();

                return new UserMenuSlothDependencies((Activity) firstParam4, (SlothStringRepository) secondParam4,
                                                         (CoroutineScopeProvider) thirdParam4, (UserMenuDependencies2) fourthParam4,
                                                         (DebugInformationDelegate) fifthParam4,
                                                         (ConnectivityStateHolder) sixthParam4, (AppIdentity) seventhParam4);
        }

        // This is the default path for every kind not matched above: for example, kind 5 and kind
        // -1 both land here.
        Object firstParam5 = firstProvider.get();
        Object secondParam5 = secondProvider.get();
        Object thirdParam5 = thirdProvider.get();
        Object fourthParam5 = fourthProvider.get();
        Object fifthParam5 = fifthProvider.get();
        Object sixthParam5 = sixthProvider.get();
        Object seventhParam5 = seventhProvider.get();

        // The second provider here must yield an AccountProvider2, unlike kind 0 where it yields
        // the AndroidAccountManagerHelper.
        return new GetAuthorizationUrlUseCase((CoroutineDispatchers) firstParam5, (AccountProvider2) secondParam5,
                                                  (BaseUrlDispatcher) thirdParam5, (Push2faCodeRequest) fourthParam5,
                                                  (UidEventReporter) fifthParam5, (ConfigStorage) sixthParam5,
                                                  (PassportProperties2) seventhParam5);
    }
}
