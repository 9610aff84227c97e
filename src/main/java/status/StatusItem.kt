package status

import app.text.TextWrapper

/** A row's state in the status list (the trip documents screen): the trip package's LoadState. */
typealias StatusState = trip.LoadState

/** The status list's view model as the title bar reads it: the trip documents screen's. */
typealias StatusViewModel = trip.TripDocumentsViewModel

/** One row of the status list: title, subtitle, state (loading, done, error) and what a tap does. */
data class StatusItem(val title: TextWrapper, val subtitle: TextWrapper, val state: StatusState, val onTap: () -> Unit)
