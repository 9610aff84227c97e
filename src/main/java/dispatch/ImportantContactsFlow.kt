package dispatch

import app.bouncer.flow.ImportantContactsCollector
import app.combine.CombineFlow
import app.search.SearchViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Case 10 of the merged ContinuationDispatcher kept apart (the rest of that class waits on other
 * parts): the search tab's important contacts, mapped for the screen as [payload] (the search
 * view model) says.
 */
class ImportantContactsFlow(
    val caseIndex: Int,
    val function: Any?,
    val payload: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (function as CombineFlow).collect(ImportantContactsCollector(11, collector, payload as SearchViewModel))
    }
}
