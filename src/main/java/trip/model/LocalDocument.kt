package trip.model

import Fe.AvatarAccountData

/**
 * A document held on the device, with its size and a path value.
 */
class LocalDocument(
    url: String,
    name: String,
    extension: String,
    val size: Long,
    val path: AvatarAccountData,
) : Document(url, name, extension)
