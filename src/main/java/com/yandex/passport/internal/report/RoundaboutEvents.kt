package com.yandex.passport.internal.report

/** The roundabout's events that its Kotlin code reports by name (children of [RoundaboutEvent]). */
internal object RoundaboutEvents {
    /** Event "items_loaded" under roundabout: the account list's items were built. */
    val itemsLoaded = Event(RoundaboutEvent.INSTANCE, "items_loaded")
}

/** The roundabout's loaded list items, reported as "items" with each item's text. */
internal class ItemsParam(items: List<*>) : ReportParameter {
    override val name: String = "items"
    override val value: String = items.joinToString()
    override val isEnabled: Boolean get() = true
}
