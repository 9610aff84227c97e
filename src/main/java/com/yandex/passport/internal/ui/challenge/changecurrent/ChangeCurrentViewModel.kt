package com.yandex.passport.internal.ui.challenge.changecurrent

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.BaseChallengeController
import com.yandex.passport.internal.ui.challenge.ChallengeState
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

/**
 * The change-current screen's view model: its challenge run makes the account the current one
 * (the component's set-current-account model, ChangeCurrentHandler, does it); the screen hands
 * it the component's builder for that model.
 */
class ChangeCurrentViewModel : ChallengeViewModel() {

    lateinit var componentBuilder: ChangeCurrentComponentBuilder

    override fun createState(uid: Uid2): ChallengeState {
        val component = componentBuilder.uid(uid).viewModel(this).build()
        return ChallengeState(component.sessionProvider.get() as BaseChallengeController, viewModelScope)
    }
}
