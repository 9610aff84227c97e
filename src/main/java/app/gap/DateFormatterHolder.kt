package app.gap

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The office chosen on the select-office screen, on its way back to the absence editor (one
 * instance for both, ServiceDefinitions case 2): the editor collects [flow] and sets the office of
 * an office-work absence to each id it gets (GapStateBuilder mode 1); the select-office screen
 * sets its value (CallbackDispatcher kind 25; null until an office is chosen). The editor and the
 * select-office screen name it GapNavigator / SelectOfficeArgs.
 */
class DateFormatterHolder {
    val flow = MutableStateFlow<Int?>(null)
}
