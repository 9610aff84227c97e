package exceptions

import app.logging.PassportLog
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.InvalidGrantException

import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIoException
import java.io.IOException

/**
 * Turns what a method's work threw into what the caller of the public API gets: the API's own
 * exceptions as they are, network failures as [PassportIoException], anything else as fallback.
 */
class PassportExceptionConverter {
    fun wrapTrackException(throwable: Throwable, fallback: PassportException = PassportErrorException(throwable)): Throwable = when (throwable) {
        is PassportException -> throwable
        is IOException -> PassportIoException(throwable)
        else -> fallback
    }

    /**
     * The exception a sign-in's failure reaches the caller as: a refused grant (the cookie, code or
     * token was not accepted) as [invalidGrant], a backend error as [backend] (else as a refused
     * grant), the API's own exceptions as they are, a network failure as [io] and anything else as
     * [other], where given.
     */
    fun buildErrorAndLog(
        throwable: Throwable,
        trackId: String?,
        backend: Throwable?,
        invalidGrant: Throwable,
        io: Throwable,
        other: Throwable?,
    ): Throwable {
        PassportLog.d("sign-in failed (track $trackId): $throwable")
        return when (throwable) {
            is InvalidGrantException -> invalidGrant
            is BackendErrorException -> backend ?: invalidGrant
            is PassportException -> throwable
            is IOException -> io
            else -> other ?: throwable
        }
    }

    /**
     * The same mapping with each kind given by name where the caller has one: a refused grant as
     * [invalidTokenException], a backend error as [backendException], the API's own exceptions as
     * they are, a network failure as [ioException], anything else as [defaultException]; a kind
     * with none given stays as it is. [deviceId] names the device sign-in it failed for in the log.
     */
    fun wrap(
        throwable: Throwable,
        invalidTokenException: Throwable? = null,
        backendException: Throwable? = null,
        ioException: Throwable? = null,
        defaultException: Throwable? = null,
        deviceId: String? = null,
    ): Throwable {
        if (deviceId != null) PassportLog.d("device sign-in $deviceId failed: $throwable")
        return when (throwable) {
            is InvalidGrantException -> invalidTokenException ?: throwable
            is BackendErrorException -> backendException ?: defaultException ?: throwable
            is PassportException -> throwable
            is IOException -> ioException ?: PassportIoException(throwable)
            else -> defaultException ?: throwable
        }
    }
}
