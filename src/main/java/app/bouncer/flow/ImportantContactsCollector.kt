package app.bouncer.flow

import app.images.loadedImageResource
import app.search.SearchViewModel
import app.search2.ImportantContactsWidgetDataItemVO
import app.search2.ImportantContactsWidgetDataVO
import kotlinx.coroutines.flow.FlowCollector
import layout.CachedFeature
import search.dto2.ImportantContactsWidgetData

/**
 * Kind 11 of the merged BouncerFlowCollector kept apart (the rest of that class waits on other
 * parts), under the names of the search view model it serves: the layout manager's important
 * contacts as the search tab's contact rows, each with its avatar fetched with the current token.
 */
class ImportantContactsCollector(
    @JvmField val kind: Int,
    @JvmField val downstream: Any?,
    @JvmField val middleware: Any?
) : FlowCollector<Any?> {

    // Any state other than loaded emits null, which downstream receives as no list.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val state = value as CachedFeature?
        val mapper = (middleware as SearchViewModel).importantContactsFormatter
        val data = state?.data
        val uiState = if (data is ImportantContactsWidgetData) {
            val people = data.items
            ImportantContactsWidgetDataVO(
                people.map { person ->
                    val avatarUrl = "https://directory.example/api/v1/user/${person.login}/avatar/80.jpg"
                    // The token is read again for each person, so one list can mix tokens
                    // if credentials change while mapping.
                    val token = mapper.authRepository.tokenState.value
                    val avatar = loadedImageResource(mapper.context, avatarUrl, token)
                    ImportantContactsWidgetDataItemVO(avatar, "${person.login}@", person.fullName)
                }
            )
        } else {
            null
        }
        (downstream as FlowCollector<Any?>).emit(uiState)
    }
}
