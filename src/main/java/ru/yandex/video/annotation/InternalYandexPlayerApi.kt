/*
 * Marker for functions and classes, kept in compiled binaries but not at runtime.
 */
package ru.yandex.video.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class InternalYandexPlayerApi
