package app.contacts

import app.setup2.ConfigurationAction
import documents.DocumentRepository
import java.time.OffsetDateTime
import search.dto2.SearchItem
import search.dto2.SearchLayer
import search.dto2.SearchLayerResults

class SearchResultsMapper(
    val repository: DocumentRepository,
    val formatter: DateFormatHolder,
) {
    /**
     * Each layer's block only adds an entry when that section is non-null, so the result is null
     * when the requested layer is absent from the response.
     */
    suspend fun fetchResults(query: String, layer: SearchLayer, pageIndex: Int, pageSize: Int) = repository.search(
        query = query,
        websites = layer.apiName,
        page = pageIndex,
        pageSize = pageSize
    ).let { response ->
        val isRussian = formatter.localeProvider.currentLanguage() === "ru"
        // The map is rebuilt per page, and the trailing map keeps only the entry for the requested
        // layer.
        response.map { result ->
            LinkedHashMap<SearchLayer, SearchLayerResults>().apply {
                // The subtitle appends "@" to the login, so "ivan" shows as "ivan@"; the first
                // click URL is used, or null when there is none.
                result.people?.let { peopleInfo ->
                    put(
                        SearchLayer.PEOPLE,
                        SearchLayerResults(
                            page = peopleInfo.pagination.page,
                            allResults = peopleInfo.pagination.count,
                            items = peopleInfo.results.map { item ->
                                SearchItem(
                                    item.login,
                                    item.name,
                                    item.isNameStrikeout,
                                    "${item.login}@",
                                    item.description,
                                    SearchLayer.PEOPLE,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    ""
                                )
                            }
                        )
                    )
                }
                // Both opening and closing highlight markers are stripped before joining address,
                // city and country, e.g. "@hlword@Main@/hlword@ St" becomes "Main St, city,
                // country".
                result.map?.let { mapResult ->
                    put(
                        SearchLayer.MAPS,
                        SearchLayerResults(
                            page = mapResult.pagination.page,
                            allResults = mapResult.pagination.count,
                            items = mapResult.results.map { item ->
                                SearchItem(
                                    item.id.toString(),
                                    item.title,
                                    false,
                                    "",
                                    // the address comes with search highlight markers, which are stripped
                                    "${item.address.replace(
                                        oldValue = "@hlword@",
                                        newValue = "",
                                        ignoreCase = false
                                    ).replace(
                                        oldValue = "@/hlword@",
                                        newValue = "",
                                        ignoreCase = false
                                    )}, ${item.city}, ${item.country}",
                                    SearchLayer.MAPS,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    item.city
                                )
                            }
                        )
                    )
                }
                // Breadcrumbs are joined with " > ", each converted through ConfigurationAction
                // with index 5.
                result.wiki?.let { wikiResult ->
                    put(
                        SearchLayer.WIKI,
                        SearchLayerResults(
                            page = wikiResult.pagination.page,
                            allResults = wikiResult.pagination.count,
                            items = wikiResult.results.map { item ->
                                SearchItem(
                                    item.url,
                                    item.title,
                                    false,
                                    "",
                                    item.breadcrumbs.joinToString(
                                        separator = " > ",
                                        transform = ConfigurationAction(
                                            index = 5
                                        )
                                    ),
                                    SearchLayer.WIKI,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    ""
                                )
                            }
                        )
                    )
                }
                // Read once here and reused by the tracker and atushka blocks.
                val dateFormatter = DateFormatHolder.dateFormatter
                // The issue id serves as both key and title; created must parse as an offset
                // timestamp or mapping throws, e.g. "2024-03-05T10:00:00+03:00" shows as
                // "05.03.2024 • author".
                result.issues?.let { issuesResult ->
                    put(
                        SearchLayer.TRACKER,
                        SearchLayerResults(
                            page = issuesResult.pagination.page,
                            allResults = issuesResult.pagination.count,
                            items = issuesResult.results.map { item ->
                                SearchItem(
                                    item.id,
                                    item.id,
                                    false,
                                    item.title,
                                    "${OffsetDateTime.parse(item.created).format(dateFormatter)} • ${item.author.name}",
                                    SearchLayer.TRACKER,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    ""
                                )
                            }
                        )
                    )
                }
                // Date, author and, when a club is present, club name are joined with " • "; the
                // Russian names are used only when the current language is "ru", otherwise the
                // English ones.
                result.atushka?.let { atushkaResult ->
                    put(
                        SearchLayer.ATUSHKA,
                        SearchLayerResults(
                            page = atushkaResult.pagination.page,
                            allResults = atushkaResult.pagination.count,
                            items = atushkaResult.result.map { item ->
                                SearchItem(
                                    item.url,
                                    item.title,
                                    false,
                                    "",
                                    item.club.let { club ->
                                        if (club != null) {
                                            "${OffsetDateTime.parse(item.created).format(dateFormatter)} • ${
                                                if (isRussian) {
                                                    item.author.name
                                                } else {
                                                    item.author.nameEn
                                                }
                                            } • ${
                                                if (isRussian) {
                                                    club.name
                                                } else {
                                                    club.nameEng
                                                }
                                            }"
                                        } else {
                                            "${OffsetDateTime.parse(item.created).format(dateFormatter)} • ${
                                                if (isRussian) {
                                                    item.author.name
                                                } else {
                                                    item.author.nameEn
                                                }
                                            }"
                                        }
                                    },
                                    SearchLayer.ATUSHKA,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    ""
                                )
                            }
                        )
                    )
                }
            }
        }
    }.map { results ->
        results[layer]
    }
}
