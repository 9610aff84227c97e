/*
 * Login failure exception whose constructors build the message from a supplied text, a challenge
 * type code, the environment that lacks credentials, or an action name.
 */
package com.yandex.passport.api.exception

import com.yandex.passport.internal.Environment2

/**
 * Log in failed
 */
public class PassportLoginException : PassportException {

    public constructor(message: String, flowErrorCodes: List<String>) : super(message)

    public constructor() : super("Login failed")
    /**
     * Code 1 yields the DEFAULT challenge message and code 2 the NUMBER one.
     */
    public constructor(type: Int) : super(
        when (type) {
            1 -> "Challenge required. Challenge type: DEFAULT"
            2 -> "Challenge required. Challenge type: NUMBER"
            else -> throw NullPointerException()
        }
    )

    public constructor(environment: Environment2) : super("Credentials were not specified at properties initialization for $environment")

    public constructor(action: String?) : super("Action $action is not supported on deprecated api")
}
