package ru.yandex.video.player.impl.tracking

// Failures while tracking are swallowed so they never reach the player.
internal inline fun EventTrackerImpl.submitEvent(block: () -> Unit) {
    try {
        // Throwable is caught, so Errors are dropped as well as exceptions.
        block()
    } catch (ignore: Throwable) {
    }
}
