/*
 * Wraps each of the four ObjectPool operations in one private lock, so acquire, release,
 * releaseUnique and offer on the same pool never interleave across threads.
 */
package app.pool2

class SynchronizedPool(maxSize: Int) : ObjectPool(maxSize) {
    private val lock = Any()

    override fun acquire(): Any? =
        synchronized(lock) { super.acquire() }

    override fun releaseUnique(instance: Any): Boolean =
        synchronized(lock) { super.releaseUnique(instance) }

    override fun release(instance: Any) =
        synchronized(lock) { super.release(instance) }

    override fun offer(instance: Any): Boolean =
        synchronized(lock) { super.offer(instance) }
}
