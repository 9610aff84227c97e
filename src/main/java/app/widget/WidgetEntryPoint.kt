package app.widget

import javax.inject.Provider
import repository.WidgetRepository

/**
 * An entry point of the app's root component: the benefits widget's refresh, which the graph does
 * not build, looks its repository up through it.
 */
interface WidgetEntryPoint {
    val widgetRepositoryProvider: Provider<WidgetRepository>
}
