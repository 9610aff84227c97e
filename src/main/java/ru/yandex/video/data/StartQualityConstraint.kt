/*
 * Holds one maximum height value as an immutable data class.
 */
package ru.yandex.video.data

public data class StartQualityConstraint(public val maxHeight: Int)
