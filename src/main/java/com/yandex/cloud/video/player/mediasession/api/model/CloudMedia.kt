/*
 * Defines media actions as single bits 3 to 6 of a Long, so ACTION_SKIP_TO_NEXT is 32 and the
 * flags never overlap. The source-only CloudMediaAction annotation lets tooling limit parameters
 * and types to these four values.
 */
package com.yandex.cloud.video.player.mediasession.api.model

import androidx.annotation.LongDef

public class CloudMedia {
    public companion object {
        public const val ACTION_REWIND: Long = 1L shl 3
        public const val ACTION_SKIP_TO_PREVIOUS: Long = 1L shl 4
        public const val ACTION_SKIP_TO_NEXT: Long = 1L shl 5
        public const val ACTION_FAST_FORWARD: Long = 1L shl 6
    }

    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    @Retention(value = AnnotationRetention.SOURCE)
    @LongDef(ACTION_REWIND, ACTION_FAST_FORWARD, ACTION_SKIP_TO_PREVIOUS, ACTION_SKIP_TO_NEXT)
    internal annotation class CloudMediaAction
}
