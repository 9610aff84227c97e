package com.yandex.passport.api.exception

import com.yandex.passport.common.account.Uid

/**
 * This exception is thrown when there is no account matching the search parameter.
 */
public class AccountNotFoundException : PassportException {
    /**
     * The message embeds the uid via its string form.
     */
    public constructor(uid: Uid) : super("There is no account with uid $uid")
    /**
     * No account matched a search that has no single parameter (the auto-login filter).
     */
    public constructor(message: String) : super(message)

    /**
     * A null parameter name is printed as the text "null".
     */
    public constructor(searchParamName: String?, searchParamValue: String)
            : super("There is no account with $searchParamName = $searchParamValue")
}
