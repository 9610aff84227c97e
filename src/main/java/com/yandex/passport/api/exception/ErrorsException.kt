package com.yandex.passport.api.exception

import com.yandex.passport.sloth.SlothError

/**
 * The errors a sign-in web page reported, as one failure handed back to the host (written from its
 * caller, the standalone sloth screen): [errors] are the pages' error codes, also listed in the message.
 */
public class ErrorsException(public val errors: List<String>) : PassportException(errors.joinToString()) {

    public companion object {
        @JvmStatic
        public fun from(errors: List<SlothError>): ErrorsException = ErrorsException(errors.map { it.value })
    }
}
