package app.share

import android.view.View
import kotlinx.coroutines.flow.MutableSharedFlow

/** Full-screen video of web pages: the views to lay over the activity and to take off again. */
class ConfigRepository {
    val showCustomView = MutableSharedFlow<View?>(extraBufferCapacity = 1)
    val hideCustomView = MutableSharedFlow<View?>(extraBufferCapacity = 1)
}
