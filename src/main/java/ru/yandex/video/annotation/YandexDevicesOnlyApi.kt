/*
 * Function-only marker, retained in compiled binaries but not visible to runtime reflection.
 */
package ru.yandex.video.annotation

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class YandexDevicesOnlyApi
