package com.yandex.passport.api.exception

import com.yandex.passport.internal.entities.Uid2

/**
 * This exception is thrown when there is no master token for the account.
 * It is possible the account was signed out.
 */
public class NoMasterTokenException : PassportException {
    /**
     * Used when no account id is at hand; the message then names no account.
     */
    public constructor() : super("This account does not have a master token right now, it is possible the account was signed out.")
    public constructor(uid: Uid2) : super("Account $uid does not have a master token right now, it is possible the account was signed out.")
}
