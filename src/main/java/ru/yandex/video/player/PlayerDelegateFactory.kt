package ru.yandex.video.player

import android.os.Looper

/** Makes the engine of a new player, bound to the looper its calls come from. */
interface PlayerDelegateFactory<H> {
    fun create(looper: Looper): PlayerDelegate<H>
}
