/*
 * Holds one instance of each bouncer middleware, filled in by the constructor and exposed as
 * read-only properties: account loading and sorting, badge reporting, login, the sloth session,
 * browser events, challenges, current account, removal and startup.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class BouncerMiddlewares2(
    val loadAccounts: AccountsLoadMiddleware,
    val sortAccounts: SortAccountsMiddleware,
    val selectAccount: ReportBadgesMiddleware,
    val selectChildMiddleware: ReportBadgesOnStartMiddleware,

    val showLogin: ShowLoginMiddleware,

    val startSloth: SlothSessionMiddleware,
    val processFallbackResult: BrowserEventMiddleware,

    val challengeStart: ChallengeMiddleware,
    val challengeFinish: ChallengeFinishMiddleware,
    val setCurrentAccount: SetCurrentAccountMiddleware,

    val deleteBlockedMiddleware: RemoveAccountMiddleware,

    val checkConnectionMiddleware: StartupMiddleware,
)
