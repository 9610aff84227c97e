package com.yandex.passport.sloth.command

/**
 * What a performer answers the page with: [name] is the JSON text of the answer, null for none.
 */
interface CommandResult {
    val name: String?
}

typealias SimpleNamedCommand = CommandResult
