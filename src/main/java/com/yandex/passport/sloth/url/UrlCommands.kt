package com.yandex.passport.sloth.url

import command.UrlCommand

/**
 * The URL commands that carry no data: let the page load (PROCEED), stop it (BLOCK), close the
 * screen (CANCEL), signal the screen (EMIT_EVENT), finish with a result (FINISH), or say whether
 * an error URL was dealt with (HANDLED, UNHANDLED).
 */
object UrlCommands {
    @JvmField val PROCEED: UrlCommand = Plain("Proceed")
    @JvmField val BLOCK: UrlCommand = Plain("Block")
    @JvmField val CANCEL: UrlCommand = Plain("Cancel")
    @JvmField val EMIT_EVENT: UrlCommand = Plain("EmitEvent")
    @JvmField val FINISH: UrlCommand = Plain("Finish")
    @JvmField val HANDLED: UrlCommand = Plain("Handled")
    @JvmField val UNHANDLED: UrlCommand = Plain("Unhandled")

    private class Plain(private val label: String) : UrlCommand() {
        override fun toString(): String = label
    }
}
