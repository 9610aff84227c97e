package app.gap

import androidx.lifecycle.viewModelScope
import app.gap.model.Event2
import app.ui.compose2.SaveAction
import kotlinx.coroutines.launch

class ConfirmLambda(
    private val owner: GapEditViewModel,
    private val selection: Event2,
) {

    /**
     * The loading flag serves as a one-shot guard: it is cleared before navigating, which drops
     * repeated taps until the reset runs.
     */
    suspend operator fun invoke() {
        if (owner.loading.value) {
            owner.loading.value = false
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
