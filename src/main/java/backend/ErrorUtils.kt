package backend

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.network.exception.BackendErrorException

object ErrorUtils {
    /** An error that the backend names becomes the exception of that error. */
    @JvmStatic
    fun throwBackendError(error: BackendError): Nothing = throw BackendErrorException(error)
}
