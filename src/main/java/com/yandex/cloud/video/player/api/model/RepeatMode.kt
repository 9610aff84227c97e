/*
 * Integer codes for repeat behaviour, NONE as 0 and INFINITY as 1, enforced on annotated Ints by
 * lint.
 */
package com.yandex.cloud.video.player.api.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(
    RepeatMode.NONE,
    RepeatMode.INFINITY
)
annotation class RepeatMode {
    companion object {
        const val NONE = 0
        const val INFINITY = 1
    }
}
