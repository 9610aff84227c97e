package search.dto2

import query.SearchQuery

/**
 * Query, page and layer together identify one result page, so equal params mean the same request.
 */
data class SearchParams(val query: SearchQuery, val page: Int, val layer: SearchLayer)
