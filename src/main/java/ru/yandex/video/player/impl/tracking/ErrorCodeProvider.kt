package ru.yandex.video.player.impl.tracking

import ru.yandex.video.player.PlaybackException

/** Names an error for the tracking: the simple name of its class (ErrorNoPrepare, ErrorCache ...). */
open class ErrorCodeProvider {
    open fun getCode(playbackException: PlaybackException): String =
        playbackException.javaClass.simpleName
}
