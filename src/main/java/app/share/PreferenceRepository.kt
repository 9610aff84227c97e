package app.share

import kotlinx.coroutines.flow.MutableSharedFlow

/** Finished downloads to open: by download id, or by file name in the public downloads folder. */
class PreferenceRepository {
    val downloadIds = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val downloadedFiles = MutableSharedFlow<String?>(extraBufferCapacity = 1)
}
