package com.yandex.passport.sloth.command.performers

import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ErrorCodeBase
import com.yandex.passport.sloth.command.StatusResult
import com.yandex.passport.sloth.command.StringResult

/**
 * A performer's answer as the result type: an error code becomes the error side; a result is sent
 * back as it is, a plain value (such as the picked phone number) as a string result, and no value
 * as the empty status.
 */
internal fun Any?.toResult(): D4.c_2<CommandResult, ErrorCodeBase> = when (this) {
    is ErrorCodeBase -> D4.b_2(this)
    is CommandResult -> D4.a_2(this)
    null -> D4.a_2(StatusResult.empty)
    else -> D4.a_2(StringResult(toString()))
}
