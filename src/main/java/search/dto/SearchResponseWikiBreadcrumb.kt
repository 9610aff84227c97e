/*
 * Holds a name and url pair, read and written by SearchResponseWikiBreadcrumbSerializer.
 */
package search.dto

import kotlinx.serialization.Serializable

@Serializable(with = SearchResponseWikiBreadcrumbSerializer::class)
data class SearchResponseWikiBreadcrumb(
    val name: String,
    val url: String
)
