package ru.yandex.video.player.impl.concurrent

/**
 * Предоставляет состояние плеера: остановлен ли он и освобождён ли.
 */
interface ConcurrentPlayerStateProvider {

    val isReleased: Boolean

    val isStopped: Boolean

    /**
     * Active means neither stopped nor released; isNotActive is always its exact negation.
     */
    val isActive: Boolean
        get() = !isStopped && !isReleased

    val isNotActive: Boolean
        get() = isStopped || isReleased
}
