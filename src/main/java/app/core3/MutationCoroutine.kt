package app.core3

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * This runs action under the holder's mutex, first claiming the holder slot, which preempts lower-
 * or equal-priority mutations.
 */
class MutationCoroutine(
    private val mutation: MutationPriority,
    private val holder: MutationHolder,
    private val action: suspend () -> Any?
) {
    suspend fun run(): Any? = coroutineScope {
        val currentHandle = coroutineContext[Job]!!
        val handle = Mutation(mutation, currentHandle)

        while (true) {
            val oldValue = holder.current.get()

            // An active mutation with a higher priority makes this one fail.
            if (oldValue != null && handle.priority < oldValue.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }

            // On a failed CAS, another mutation changed the slot, so the loop rereads it and
            // checks priority again.
            if (holder.current.compareAndSet(oldValue, handle)) {
                // Only cancel the old mutation if we were able to swap it out
                oldValue?.job?.cancel(InterruptedCancellation("Mutation interrupted", 0))
                break
            }
        }

        holder.mutex.withLock {
            try { action() } finally {
                // Clear the slot only if this mutation still holds it.
                holder.current.compareAndSet(handle, null)
            }
        }
    }
}
