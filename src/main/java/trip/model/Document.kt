/*
 * Sealed base for trip documents; instances sort by name only, case-sensitively.
 */
package trip.model

sealed class Document(
    val url: String,
    val name: String,
    val extension: String,
) : Comparable<Document> {
    final override fun compareTo(other: Document): Int = name.compareTo(other.name)
}
