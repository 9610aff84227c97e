/*
 * Looks up cached component data by a component's id and records which keys expired; hasExpired is
 * fixed when the snapshot is built.
 */
package app.model2

import app.layout.ComponentData
import app.layout.LayoutComponent

class WidgetsSnapshot(val expired: List<ProcessDeleteContinuation>, private val widgetsByKey: Map<ProcessDeleteContinuation, ComponentData>) {
    fun getWidget(component: LayoutComponent): ComponentData? {
        val component = component.id
        val key = ProcessDeleteContinuation(component)

        return widgetsByKey[key]
    }

    val hasExpired = expired.isNotEmpty()
}
