/*
 * Flat document record whose extension, unlike Document's, may be null.
 */
package trip.model

data class TripDocumentDomain(
    val url: String,
    val name: String,
    val extension: String?,
    val size: Long,
)
