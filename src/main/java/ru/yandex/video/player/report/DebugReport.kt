/*
 * Marker type; the companion gives a hook for extension functions.
 */
package ru.yandex.video.player.report

interface DebugReport {
    companion object
}
