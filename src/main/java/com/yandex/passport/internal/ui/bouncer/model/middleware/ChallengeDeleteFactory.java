/*
 * Builds one of two objects from twelve injected providers, chosen by classId: the middleware
 * bundle BouncerMiddlewares2 or a DeleteChallengeController. The same twelve provider slots carry
 * different types in each mode, so what a slot holds is fixed by classId, and the casts in get()
 * throw ClassCastException if a provider of the wrong type is wired in. Every call to get() asks
 * each provider once and builds a new object; whether the dependencies themselves are shared is up
 * to the providers.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.common.ui.lang.LanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.core.accounts.AccountProvider2;
import com.yandex.passport.internal.entities.Uid2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeController;
import com.yandex.passport.internal.ui.challenge.delete.DeleteChallengeViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverUrlRepository;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;

public final class ChallengeDeleteFactory implements javax.inject.Provider
{
    /**
     * Build mode read by get(): 0 gives the middleware bundle, any other value the delete
     * controller; fixed at construction.
     */
    public final int classId;
    /**
     * Fields are declared out of positional order; the constructor order first to twelfth is what
     * matches them to the casts in get().
     */
    public final javax.inject.Provider eighthProvider;
    public final javax.inject.Provider eleventhProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider ninthProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider tenthProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider twelfthProvider;

    /**
     * Providers are stored by position and classId comes last; get() casts each slot to the type
     * expected in the chosen branch.
     */
    public ChallengeDeleteFactory(final javax.inject.Provider firstProvider, final javax.inject.Provider secondProvider, final javax.inject.Provider thirdProvider, final javax.inject.Provider fourthProvider, final javax.inject.Provider fifthProvider, final javax.inject.Provider sixthProvider, final javax.inject.Provider seventhProvider, final javax.inject.Provider eighthProvider, final javax.inject.Provider ninthProvider, final javax.inject.Provider tenthProvider, final javax.inject.Provider eleventhProvider, final javax.inject.Provider twelfthProvider, final int classId) {
        this.classId = classId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
        this.eleventhProvider = eleventhProvider;
        this.twelfthProvider = twelfthProvider;
    }

    // classId 0 builds the bouncer middlewares, any other value the delete challenge controller.
    @Override
    public final Object get() {
        // All twelve providers are queried in slot order before the constructor runs, so a failing
        // provider stops the build before any object exists.
        switch (classId) {
            case 0: {
                // In this mode the slots give, in order, the accounts-load, sort, badge,
                // badge-on-start, show-login, sloth-session, browser-event, challenge,
                // challenge-finish, set-current-account, remove-account and startup middlewares.
                final AccountsLoadMiddleware accountsLoadMiddleware = (AccountsLoadMiddleware)this.firstProvider.get();
                final SortAccountsMiddleware sortAccountsMiddleware = (SortAccountsMiddleware)this.secondProvider.get();
                final ReportBadgesMiddleware reportBadgesMiddleware = (ReportBadgesMiddleware)this.thirdProvider.get();
                final ReportBadgesOnStartMiddleware reportBadgesOnStartMiddleware = (ReportBadgesOnStartMiddleware)this.fourthProvider.get();
                final ShowLoginMiddleware showLoginMiddleware = (ShowLoginMiddleware)this.fifthProvider.get();
                final SlothSessionMiddleware slothSessionMiddleware = (SlothSessionMiddleware)this.sixthProvider.get();
                final BrowserEventMiddleware domikMiddleware = (BrowserEventMiddleware)this.seventhProvider.get();
                final ChallengeMiddleware challengeStartMiddleware = (ChallengeMiddleware)this.eighthProvider.get();
                final ChallengeFinishMiddleware challengeFinishMiddleware = (ChallengeFinishMiddleware)this.ninthProvider.get();
                final SetCurrentAccountMiddleware setCurrentAccountMiddleware = (SetCurrentAccountMiddleware)this.tenthProvider.get();
                final RemoveAccountMiddleware removeAccountMiddleware = (RemoveAccountMiddleware)this.eleventhProvider.get();
                final StartupMiddleware startupMiddleware = (StartupMiddleware)((javax.inject.Provider)this.twelfthProvider).get();
                // The argument order must match the BouncerMiddlewares2 constructor. Several
                // arguments are distinct middleware types, so a swap shows up as a type error.
                return new BouncerMiddlewares2(accountsLoadMiddleware, sortAccountsMiddleware, reportBadgesMiddleware, reportBadgesOnStartMiddleware, showLoginMiddleware, slothSessionMiddleware, domikMiddleware, challengeStartMiddleware, challengeFinishMiddleware, setCurrentAccountMiddleware, removeAccountMiddleware, startupMiddleware);
            }
            // Reached for every classId except 0, negative values included.
            default: {
                // Here the first slot yields a Uid2 and the fourth a Boolean; the other slots
                // yield view model, helper, use cases, repositories and providers.
                final Uid2 uid = (Uid2)this.firstProvider.get();
                final DeleteChallengeViewModel deleteChallengeViewModel = (DeleteChallengeViewModel)this.secondProvider.get();
                final ChallengeHelper challengeHelper = (ChallengeHelper)this.thirdProvider.get();
                // The Boolean is unboxed to a primitive, so the fourth provider must not return
                // null or a NullPointerException is thrown here.
                final boolean booleanValue = (Boolean)this.fourthProvider.get();
                final AccountProvider2 accountProvider = (AccountProvider2)this.fifthProvider.get();
                final DeletePhonishForeverUseCase deletePhonishForeverUseCase = (DeletePhonishForeverUseCase)this.sixthProvider.get();
                final DeleteForeverUrlRepository deleteForeverUrlRepository = (DeleteForeverUrlRepository)this.seventhProvider.get();
                final DeleteAccountUseCase deleteAccountUseCase = (DeleteAccountUseCase)this.eighthProvider.get();
                final CurrentAccountProvider currentAccountProvider = (CurrentAccountProvider)this.ninthProvider.get();
                final FlagRepository flagRepository = (FlagRepository)this.tenthProvider.get();
                final GetAuthorizationUrlUseCase getAuthorizationUrlUseCase = (GetAuthorizationUrlUseCase)this.eleventhProvider.get();
                final LanguageProvider languageProvider = (LanguageProvider)this.twelfthProvider.get();
                // Argument order follows slot order one to twelve.
                return new DeleteChallengeController(uid, deleteChallengeViewModel, challengeHelper, booleanValue, accountProvider, deletePhonishForeverUseCase, deleteForeverUrlRepository, deleteAccountUseCase, currentAccountProvider, flagRepository, getAuthorizationUrlUseCase, languageProvider);
            }
        }
    }
}
