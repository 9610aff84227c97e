/*
 * Contract for types that report whether net performance tracking is on; className defaults to the
 * runtime class name.
 */
package ru.yandex.video.player.impl

interface NetPerfMarker {
    val className: String
        get() = this::class.java.name

    val isNetPerfEnabled: Boolean
}
