package com.yandex.passport.internal.ui.challenge.logout

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.BaseChallengeController
import com.yandex.passport.internal.ui.challenge.ChallengeState

/**
 * The logout screen's view model: its challenge run logs the account out as [behaviour] asks
 * (the component's logout model, LogoutChallengeController, does it); the screen hands it the
 * component's builder for that model.
 */
class LogoutViewModel : LogoutStateHolder() {

    lateinit var componentBuilder: LogoutComponentBuilder

    lateinit var behaviour: LogoutBehaviour

    override fun createState(uid: Uid2): ChallengeState {
        val component = componentBuilder.uid(uid).viewModel(this).behaviour(behaviour).build()
        return ChallengeState(component.sessionProvider.get() as BaseChallengeController, viewModelScope)
    }
}
