package ru.yandex.video.player.utils

/** Marks API that may change without notice. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalLibraryApi
