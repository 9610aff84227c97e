package app.share

import kotlinx.coroutines.flow.MutableSharedFlow

/** What to share (a text or a screenshot), carried out by the activity. */
class SyncRepository {
    val shareState = MutableSharedFlow<ShareData>(extraBufferCapacity = 1)

    fun doShare(shareData: ShareData) {
        shareState.tryEmit(shareData)
    }
}
