/*
 * Source-only field annotation recording a feature task's name, author and description.
 */
package ru.yandex.video.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
internal annotation class ABFeatureTask(
    val name: String,
    val author: String,
    val description: String
)
