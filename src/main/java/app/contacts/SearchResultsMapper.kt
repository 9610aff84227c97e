/*
 * Runs a document search for one layer and reshapes the answer into display items. The repository
 * is queried with the layer's API name, page and page size. The response's own map then turns each
 * result into an ordered map from SearchLayer to SearchLayerResults, with one entry for each
 * source block the result contains. A second map keeps only the entry for the requested layer. The
 * language resolver and the shared date formatter decide how subtitles read.
 */
package app.contacts

import app.documents.DocumentRepository
import java.time.OffsetDateTime
import search.dto2.SearchItem
import search.dto2.SearchLayer
import search.dto2.SearchLayerResults

/**
 * Only the holder's language resolver is read through this instance; the date pattern comes from
 * the companion's static formatter, so every mapper shares it.
 */
class SearchResultsMapper(
    val repository: DocumentRepository,
    val formatter: DateFormatHolder,
) {
    /**
     * The result is null for a layer whose block is absent from the response, or for a layer that
     * is none of the five built here. For example, asking for WIKI when only people and issues
     * came back gives null, even though those two layers were mapped. pageIndex goes to the
     * repository unchanged; the page in each result comes from the server's pagination.
     */
    suspend fun fetchResults(query: String, layer: SearchLayer, pageIndex: Int, pageSize: Int) = repository.search(
        query = query,
        websites = layer.apiName,
        page = pageIndex,
        pageSize = pageSize
    ).let { response ->
        val isRussian = formatter.localeProvider.currentLanguage() == "ru"
        // The language is read once per call, before mapping. Only the exact code "ru" selects
        // Russian names; every other code, including an empty or unknown one, falls back to
        // English fields. The LinkedHashMap keeps layers in insertion order: people, maps, wiki,
        // tracker, then atushka.
        response.map { result ->
            LinkedHashMap<SearchLayer, SearchLayerResults>().apply {
                // Each block is added only when non-null, so a missing source leaves no key rather
                // than an empty list. People items use the login as the first value and the login
                // followed by "@" as the fourth. getOrNull(0) yields null instead of throwing when
                // clickUrls is empty, here and in every other layer.
                result.people?.let { peopleInfo ->
                    put(
                        SearchLayer.PEOPLE,
                        SearchLayerResults(
                            page = peopleInfo.pagination.page,
                            totalCount = peopleInfo.pagination.count,
                            items = peopleInfo.result.map { item ->
                                SearchItem(
                                    item.login,
                                    item.title,
                                    item.isDismissed,
                                    "${item.login}@",
                                    item.departmentName,
                                    SearchLayer.PEOPLE,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    ""
                                )
                            }
                        )
                    )
                }
                // Both opening and closing highlight markers are stripped before joining the place type,
                // office and floor, e.g. "@hlword@Meeting@/hlword@ room" becomes "Meeting room, office,
                // floor".
                result.map?.let { mapResult ->
                    put(
                        SearchLayer.MAPS,
                        SearchLayerResults(
                            page = mapResult.pagination.page,
                            totalCount = mapResult.pagination.count,
                            items = mapResult.result.map { item ->
                                SearchItem(
                                    item.id.toString(),
                                    item.title,
                                    false,
                                    "",
                                    // the address comes with search highlight markers, which are stripped
                                    "${item.typeLocalized.replace(
                                        oldValue = "@hlword@",
                                        newValue = "",
                                        ignoreCase = false
                                    ).replace(
                                        oldValue = "@/hlword@",
                                        newValue = "",
                                        ignoreCase = false
                                    )}, ${item.office}, ${item.floor}",
                                    SearchLayer.MAPS,
                                    item.clickUrls.getOrNull(0),
                                    item.url,
                                    item.office
                                )
                            }
                        )
                    )
                }
                // Breadcrumbs are joined by name with " > ".
                result.wiki?.let { wikiResult ->
                    put(
                        SearchLayer.WIKI,
                        SearchLayerResults(
                            page = wikiResult.pagination.page,
                            totalCount = wikiResult.pagination.count,
                            items = wikiResult.result.map { item ->
                                SearchItem(
                                    item.url,
                                    item.title,
                                    false,
                                    "",
                                    item.breadcrumbs.joinToString(
                                        separator = " > ",
                                        transform = { breadcrumb -> breadcrumb.name }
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
                // DateTimeFormatter is immutable and thread-safe, so one shared instance serves
                // all calls. Formatting an OffsetDateTime uses its own local date, so a timestamp
                // is shown in the offset it arrived with, not converted to the device zone.
                val dateFormatter = DateFormatHolder.dateFormatter
                // Tracker subtitles read "<date> • <author name>", using the author's name field
                // whatever the language. created must be an ISO-8601 date-time with an offset. Any
                // other text makes OffsetDateTime.parse throw DateTimeParseException, which aborts
                // mapping of the whole response, not just this item. The issue id fills both of
                // the first two positions and the title goes fourth.
                result.issues?.let { issuesResult ->
                    put(
                        SearchLayer.TRACKER,
                        SearchLayerResults(
                            page = issuesResult.pagination.page,
                            totalCount = issuesResult.pagination.count,
                            items = issuesResult.result.map { item ->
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
                // Atushka subtitles start with the update date and the author, then add the club
                // only when one is set. With isRussian true they read "<date> • name • club.name",
                // otherwise "<date> • nameEn • club.nameEng". Without a club, the last part and
                // its separator are dropped. updated follows the same parse rule as the tracker's
                // created.
                result.atushka?.let { atushkaResult ->
                    put(
                        SearchLayer.ATUSHKA,
                        SearchLayerResults(
                            page = atushkaResult.pagination.page,
                            totalCount = atushkaResult.pagination.count,
                            items = atushkaResult.result.map { item ->
                                SearchItem(
                                    item.url,
                                    item.title,
                                    false,
                                    "",
                                    item.club.let { club ->
                                        if (club != null) {
                                            "${OffsetDateTime.parse(item.updated).format(dateFormatter)} • ${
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
                                            "${OffsetDateTime.parse(item.updated).format(dateFormatter)} • ${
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
