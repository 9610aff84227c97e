package com.yandex.passport.internal.ui

import com.yandex.passport.api.exception.PassportException
import java.io.IOException
import java.util.regex.Pattern

/**
 * Turns a failure of a sign-in step into the error code the screens show: the service's own code
 * (the message of a PassportException), "network error" for a failed connection, "unknown error"
 * for anything else.
 */
open class ErrorMapper {

    fun map(throwable: Throwable): DomikError {
        val code = when {
            throwable is IOException -> NETWORK_ERROR
            throwable is PassportException && !throwable.message.isNullOrEmpty() -> throwable.message!!
            else -> UNKNOWN_ERROR
        }
        return DomikError(code, throwable)
    }

    companion object {
        const val NETWORK_ERROR = "network error"
        const val UNKNOWN_ERROR = "unknown error"

        /** The codes map() gives for failures that are not the service's: shown with the common texts. */
        @JvmField
        val errorCodePattern: Pattern = Pattern.compile("^(network|unknown) error$")
    }
}
