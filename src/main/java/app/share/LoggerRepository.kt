package app.share

import com.yandex.passport.api.v_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Sign-in through the SDK's screens: requests to open them, and the results they return. */
class LoggerRepository {
    val loginRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val apiResultsFlow = MutableSharedFlow<v_2>(extraBufferCapacity = 1)
    val loginResults: SharedFlow<v_2> get() = apiResultsFlow
}
