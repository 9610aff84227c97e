package ru.yandex.video.player.impl.load_control

import com.google.android.exoplayer2.LoadControl

/** Makes the buffering policy of a new player. */
interface LoadControlFactory {
    fun create(): LoadControl
}
