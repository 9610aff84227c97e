package ru.yandex.video.player.impl.utils

/**
 * A set of observers; readers copy it under its own lock before notifying, so observers may
 * add or remove themselves while being told.
 */
class ObserverDispatcher<T> {
    val observers: MutableSet<T> = LinkedHashSet()

    fun add(observer: T) {
        synchronized(observers) { observers.add(observer) }
    }

    fun remove(observer: T) {
        synchronized(observers) { observers.remove(observer) }
    }

    fun clear() {
        synchronized(observers) { observers.clear() }
    }

    fun notifyObservers(block: T.() -> Unit) {
        val copy = synchronized(observers) { observers.toList() }
        for (observer in copy) {
            observer.block()
        }
    }

    fun notify(block: T.() -> Unit) = notifyObservers(block)

    operator fun invoke(block: T.() -> Unit) = notifyObservers(block)
}
