package transform

import com.yandex.passport.internal.network.backend.requests.ExperimentsResult
import com.yandex.passport.internal.network.response.ExperimentsResponse

/**
 * Pairs the experiments that the backend answered with the server's time of the answer (the
 * response's Date header in epoch seconds, null without one).
 */
class DateHeaderTransform(private val serverTime: String?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = ExperimentsResponse(result as ExperimentsResult, serverTime)
}
