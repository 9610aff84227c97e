package ru.yandex.video.annotation

/**
 * Используется для пометки api, которые нужно доработать в следующей мажорной версии
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
annotation class MajorReleaseToDo(
    val description: String = "",
    val ticket: String
)
