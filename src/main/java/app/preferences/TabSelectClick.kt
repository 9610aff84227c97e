package app.preferences

import androidx.lifecycle.viewModelScope
import app.home.MainViewModel
import app.home.SwitchScreen
import app.navigation.HomeTab
import kotlinx.coroutines.launch

/**
 * Tag 22 of the merged ActionRunner kept apart (the rest of that class waits on other parts): a
 * tab bar item's click, switching the main view model in [file] to the tab in [output].
 */
class TabSelectClick(val tag: Int, val file: Any, val output: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = (file as MainViewModel)
        viewModel.viewModelScope.launch(
            block = SwitchScreen(
                viewModel,
                output as HomeTab,
                null
            )
        )
        return Unit
    }
}
