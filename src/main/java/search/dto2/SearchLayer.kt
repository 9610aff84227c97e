package search.dto2

/**
 * The result kinds of the search tab; apiName is the section the search API is asked for and
 * answers under, key names the layer in reports.
 */
enum class SearchLayer(val key: String, val apiName: String) {
    PEOPLE("people", "people"),
    WIKI("wiki", "wiki"),
    TRACKER("tracker", "issues"),
    ATUSHKA("atushka", "atushka"),
    MAPS("maps", "map"),
}
