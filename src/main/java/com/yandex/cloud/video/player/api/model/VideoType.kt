/*
 * Integer codes for the kind of video: VOD 0, LIVE 1, EVENT 2. Lint flags any other value on an
 * annotated Int.
 */
package com.yandex.cloud.video.player.api.model

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(
    VideoType.VOD,
    VideoType.LIVE,
    VideoType.EVENT
)
annotation class VideoType {
    companion object {
        const val VOD = 0
        const val LIVE = 1
        const val EVENT = 2
    }
}
