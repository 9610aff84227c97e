package com.yandex.passport.sloth.url

import command.UrlCommand

/**
 * The URL commands that carry no data: let the page load (PROCEED), stop it (BLOCK), close the
 * screen (CANCEL), signal the screen (EMIT_EVENT), finish with a result (FINISH); whether an error
 * URL was dealt with (HANDLED, UNHANDLED) are BLOCK and PROCEED under the error processor's names.
 */
object UrlCommands {
    @JvmField val PROCEED: UrlCommand = Plain("Proceed")
    @JvmField val BLOCK: UrlCommand = Plain("Block")
    @JvmField val CANCEL: UrlCommand = Plain("Cancel")
    @JvmField val EMIT_EVENT: UrlCommand = Plain("EmitEvent")
    @JvmField val FINISH: UrlCommand = Plain("Finish")
    /** An error URL dealt with (its result goes out apart): the page is not loaded, as [BLOCK]. */
    @JvmField val HANDLED: UrlCommand = BLOCK
    /** An error URL the page has shown itself: the page loads, as [PROCEED]. */
    @JvmField val UNHANDLED: UrlCommand = PROCEED

    private class Plain(private val label: String) : UrlCommand() {
        override fun toString(): String = label
    }
}
