/*
 * Document subtype adding a size and an okio filesystem Path.
 */
package trip.model

import okio.Path

class LocalDocument(
    url: String,
    name: String,
    extension: String,
    val size: Long,
    val path: Path,
) : Document(url, name, extension)
