package com.yandex.passport.api.exception

/** An unexpected failure of a call into the SDK, carried as an unchecked exception. */
public class PassportRuntimeException(cause: Throwable?) : RuntimeException(cause)
