package errors

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.internal.network.exception.BackendErrorException

/** Throws the exception that stands for an error the backend answered. */
internal object ErrorUtils {
    fun throwBackendError(error: BackendError): Nothing = throw BackendErrorException(error)
}
