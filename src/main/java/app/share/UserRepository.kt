package app.share

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Window requests of the screens that the activity carries out: entering picture-in-picture, the
 * shake detection behind the snowfall switched on or off, and keeping the screen on.
 */
class UserRepository {
    val pictureInPictureRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val shakeDetectionEnabled = MutableStateFlow(false)
    val keepScreenOn = MutableStateFlow(false)
}
