/*
 * A Provider that builds a new ChangeCurrentHandler on each get() call. It builds it from five
 * untyped providers, cast to a Uid2, a ViewModel, a ChallengeHelper, the set-current use case and
 * the current account provider.
 */
package com.yandex.passport.internal.push

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.account.CurrentAccountProvider
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentHandler
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import javax.inject.Provider

/** The change-current component's factory for its model: the challenge's controller for the account. */
internal class SetCurrentAccountModelFactory(
    private val uid: Provider<*>,
    private val viewModel: Provider<*>,
    private val challengeHelper: Provider<*>,
    private val setCurrentAccountUseCase: Provider<*>,
    private val currentAccountManager: Provider<*>,
) : Provider<ChangeCurrentHandler> {

    /**
     * The casts follow the constructor's parameter order. If a provider gives another type, get()
     * throws ClassCastException and no handler is built.
     */
    override fun get() = ChangeCurrentHandler(
        uid.get() as Uid2,
        viewModel.get() as ViewModel,
        challengeHelper.get() as ChallengeHelper,
        setCurrentAccountUseCase.get() as SetCurrentAccountUseCase,
        currentAccountManager.get() as CurrentAccountProvider,
    )
}
