package com.yandex.passport.api.exception

/**
 * This exception is thrown when requested action is forbidden.
 */
public class ForbiddenActionException : PassportException {
    /**
     * Default message when the caller gives no reason.
     */
    public constructor() : super("Action is forbidden")
    public constructor(message: String) : super(message)
}
