/*
 * Document subtype carrying only a size beyond the base fields.
 */
package trip.model

class RemoteDocument(
    url: String,
    name: String,
    extension: String,
    val size: Long,
) : Document(url, name, extension)
