package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.ui.challenge.ChallengeState
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

/**
 * The delete-forever challenge screen's view model: it holds the deletion's controller (the
 * component's delete model), whose work runs in a child of this view model's scope, so the work
 * ends with the screen and a recreated screen follows the same controller. The screen hands it
 * the component's builder for that model.
 */
internal class DeleteChallengeViewModel : ChallengeViewModel() {

    lateinit var componentBuilder: DeleteForeverComponentBuilder

    lateinit var controller: DeleteChallengeController

    override fun createState(uid: Uid2): ChallengeState {
        controller = componentBuilder.uid(uid).viewModel(this).isChallengeNeeded(true).build().sessionProvider.get() as DeleteChallengeController
        return ChallengeState(controller, viewModelScope)
    }
}
