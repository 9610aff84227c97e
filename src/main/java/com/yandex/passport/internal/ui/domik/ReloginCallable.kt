/*
 * Creates the relogin screen. It starts from a track derived from the router's login properties,
 * fills in the caller's login, account and relogin flag, and builds the fragment through the
 * shared track-based factory. It then adds the account-changing permission to that fragment's
 * arguments.
 */
package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment
import java.util.concurrent.Callable

// Builds the relogin screen for the given login and account.
class ReloginCallable(
    val owner: DomikRouter,
    val login: String,
    val account: ParcelableAccount?,
    val reloginFlag: Boolean,
    val accountChangingAllowed: Boolean,
) : Callable<Any> {
    override fun call(): ReloginFragment {
        // Each copy returns a new track, so the chain applies its fields in turn. The login is set
        // with loginFlag forced to false, then the account, then reloginFlag.
        val track = CountrySuggestionUseCase
            .create(owner.loginProperties, null)
            .copy(
                login = login,
                loginFlag = false
            ).copy(
                account = account
            ).copy(
                reloginFlag = reloginFlag
            )

        // createWithTrack has already replaced the fragment's arguments with a bundle holding the
        // track, so requireArguments() succeeds and the flag joins that same bundle. The cast
        // throws if the callable yields a different fragment type.
        return (BaseDomikFragment.createWithTrack(
            track, AuthByTrackCallable(4)
        ) as ReloginFragment).apply {
            requireArguments().putBoolean(
                "is_account_changing_allowed",
                accountChangingAllowed
            )
        }
    }
}
