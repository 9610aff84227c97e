package app.gap

import app.analytics.logGapAction

/**
 * CallbackDispatcher's kind 25 (an office row tapped on the select-office screen), word for word
 * in a file of its own while the dispatcher is out of the build; the dispatcher's case calls it.
 */
class SelectOfficeCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
                // value must be the selected office index.
                val index = value as Int
                val viewModel = captured as SelectOfficeViewModel
                // The selection is stored before leaving so the previous screen sees the new
                // office.
                viewModel.navigator.flow.value = index
                // The event is sent before navigating back, while the view model is still active.
                viewModel.tracker.logGapAction(true, "select_office_screen", "back", true)
                viewModel.repository.popScreen()
                return Unit
    }
}
