package app.pool2

open class ObjectPool(maxSize: Int) {

    init {
        // This runs before the backing array is allocated, so a zero or negative capacity fails
        // first.
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    private var size = 0
    private val items = arrayOfNulls<Any>(maxSize)

    /** Creates a pool with a fixed capacity of 256; the arguments do not change it. */
    constructor(kind: Int, flag: Boolean) : this(256)

    /**
     * Hands out the most recently released instance first and returns null when the pool is empty.
     */
    open fun acquire(): Any? =
        if (size > 0) {
            size--
            val r = items[size]
            // Clearing the slot stops the pool from keeping a reference to an instance it has
            // handed out.
            items[size] = null
            r
        } else {
            null
        }

    open fun release(instance: Any) {
        // When the pool is full, the instance is dropped without notice.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /** Returns true on success, false if the pool is full. Throws if [instance] is already in the pool. */
    open fun releaseUnique(instance: Any): Boolean {
        // Scans every slot; empty slots hold null and never match.
        val contains = items.any { it === instance }
        if (contains) {
            throw IllegalStateException("Already in the pool!")
        }
        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }

    /** Returns true on success. Returns false if pool is full. */
    open fun offer(instance: Any): Boolean =
        if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
}
