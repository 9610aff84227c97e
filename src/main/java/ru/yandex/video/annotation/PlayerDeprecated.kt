/*
 * Deprecation marker readable at runtime, carrying a level (default WARNING), a required message
 * and a required replacement suggestion.
 */
package ru.yandex.video.annotation

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PlayerDeprecated(
    val level: DeprecationLevel = DeprecationLevel.WARNING,
    val message: String,
    val replaceWith: ReplaceWith
)
