package app.ktor.client

import app.collections.ContentLambda
import app.compose.browsing.BrowsingContext
import app.compose.items.ItemKeyFactory
import app.compose.lazy.LazyRowScope
import app.compose.row.RowItemContent
import app.compose.settings.RowItemSettings
import app.quotes.QuoteManager
import trip.DocumentIndexLambda

/**
 * Case 5 of the merged EditGapRequestBlock, kept apart: a lazy row of list items whose row
 * composable and helpers exist nowhere in the tree yet; nothing builds this case.
 */
class QuoteRowBlock(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return run {
            val scope = obj as LazyRowScope
            val keyFactory = ItemKeyFactory(23)
            val quotes = captured1 as QuoteManager
            // Emits quotes.size items, and every lambda gets the same QuoteManager.
            scope.items(
                quotes.size,
                BrowsingContext(14, keyFactory, quotes),
                DocumentIndexLambda(quotes, 1),
                ContentLambda(
                    -1091073711,
                    RowItemContent(quotes, quotes, captured2 as RowItemSettings, captured3 as Function1<*, *>),
                    true
                )
            )
            Unit
        }
    }
}
