package app.navigation

// The element types of the navigation channels that nothing sends to yet.

/** A navigation request. */
class Navigation

/** A change of the opened screens. */
class OpenedScreensEvent

/** An event of the event bus. */
class EventBusEvent
