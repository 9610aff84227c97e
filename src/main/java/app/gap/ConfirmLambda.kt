package app.gap

import androidx.lifecycle.viewModelScope
import app.gap.model.Event2
import app.ui.compose2.SelectOffice as SaveAction
import kotlinx.coroutines.launch

class ConfirmLambda(
    private val owner: GapEditViewModel,
    private val selection: Event2,
) {

    /**
     * The confirm guard is one-shot: it is cleared before navigating, which drops
     * repeated taps until the reset runs.
     */
    suspend operator fun invoke() {
        if (owner.confirmArmed.value) {
            owner.confirmArmed.value = false
            // The reset is launched separately so navigation is not held up by the delay.
            owner.viewModelScope.launch {
                ResetFlagLambda(owner).invoke()
            }
            owner.userRepository.navigateTo(
                SaveAction(selection.personLogin),
            )
        }
    }
}
