package com.yandex.passport.internal.report

/**
 * A report event: a node of a dotted path, so an event named "error" under "backend" reports as
 * "backend.error".
 */
open class Event(val parent: Event?, val name: String) {
    override fun toString(): String = parent?.let { "$it.$name" } ?: name
}
