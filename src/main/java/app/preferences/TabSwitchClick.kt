package app.preferences

import androidx.lifecycle.viewModelScope
import app.home.MainViewModel
import app.home.switchScreen
import app.navigation.HomeTab
import kotlinx.coroutines.launch

/**
 * Tag 22 of the merged ActionRunner kept apart (the rest of that class waits on other parts): a
 * tap on a tab of the main screen's bar, switching the view model in [file] to the tab [output].
 */
class TabSwitchClick(val tag: Int, val file: Any, val output: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val viewModel = (file as MainViewModel)
        viewModel.viewModelScope.launch {
            viewModel.switchScreen(output as HomeTab)
        }
        return Unit
    }
}
