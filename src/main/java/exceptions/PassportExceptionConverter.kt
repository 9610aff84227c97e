package exceptions

import com.yandex.passport.api.exception.PassportException
import com.yandex.passport.api.exception.PassportIoException
import java.io.IOException

/**
 * Turns what a method's work threw into what the caller of the public API gets: the API's own
 * exceptions as they are, network failures as [PassportIoException], anything else as fallback.
 */
class PassportExceptionConverter {
    fun wrapTrackException(throwable: Throwable, fallback: PassportException): Throwable = when (throwable) {
        is PassportException -> throwable
        is IOException -> PassportIoException(throwable)
        else -> fallback
    }
}
