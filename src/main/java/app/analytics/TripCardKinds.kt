package app.analytics

/** Which part of a trip card was tapped. */
enum class ClickType { DOCUMENTS, NEW_COMING_SOON, RATE, HEADER }

/** The stage of the trip a card shows when it is tapped. */
enum class TripAnalyticsKind { CREATED, FEEDBACK, DESTINATION, ARRIVAL, DEPARTURE, FINISH }

/** Whether a trip goes through more than two cities. */
enum class StatusKind { SIMPLE, COMPLICATED }
