/*
 * Integer codes for the player's lifecycle states, numbered 0 to 9. Annotating an Int parameter or
 * type use with PlayerState lets Android lint flag any value outside these ten constants.
 */
package com.yandex.cloud.video.player.api.model

import androidx.annotation.IntDef

/**
 * RUNTIME retention keeps the annotation readable through reflection, and the targets limit it to
 * value parameters and type uses.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(
    PlayerState.IDLE,
    PlayerState.PLAY,
    PlayerState.PAUSE,
    PlayerState.ENDED,
    PlayerState.BUFFERING,
    PlayerState.FATAL,
    PlayerState.DESTROYED,
    PlayerState.PREPARING,
    PlayerState.CANCELLED,
    PlayerState.FINISHED,
)
annotation class PlayerState {
    companion object {
        const val IDLE = 0

        /** PLAYING state */
        const val PLAY = 1

        /** PAUSED state */
        const val PAUSE = 2

        /** ENDED state. */
        const val ENDED = 3

        const val BUFFERING = 4

        const val FATAL = 5

        const val DESTROYED = 6

        const val PREPARING = 7

        const val CANCELLED = 8

        const val FINISHED = 9
    }
}
