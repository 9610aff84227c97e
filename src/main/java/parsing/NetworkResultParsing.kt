package parsing

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult

/** Runs [block] when the backend answered with data (not with an error), then gives the result back. */
fun NetworkResult.withParser(block: () -> Unit): NetworkResult {
    if (this is OkResult<*>) block()
    return this
}
