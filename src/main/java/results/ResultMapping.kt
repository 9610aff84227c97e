package results

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult

object ResultMapping {
    /** Maps the data of a result that the backend answered with data; an error result stays as it is. */
    @JvmStatic
    fun map(result: NetworkResult, transform: (Any?) -> Any?): NetworkResult =
        if (result is OkResult<*>) OkResult<Any?>(transform(result.response)) else result
}
