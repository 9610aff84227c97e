/*
 * Integer constants naming track kinds, with the annotation marking Int parameters and types meant
 * to hold one of them.
 */
package com.yandex.cloud.video.player.api.domain.track

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Runtime retention keeps it visible to reflection; nothing here rejects other Int values.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackType {

    companion object {
        const val AUDIO = 0
        const val VIDEO = 1
        const val TEXT = 2
    }
}
