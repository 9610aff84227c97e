/*
 * Creates SnapshotState objects on demand: invoke builds one on AppContext.handler and starts it
 * before returning, and INSTANCE is the shared zero-arity factory.
 */
package app.core3

import app.snapshot.SnapshotState
import kotlin.jvm.internal.Lambda

class ScopeFactory(arity: Int) : Lambda<SnapshotState>(arity), Function0<SnapshotState> {
    override fun invoke(): SnapshotState {
        val state = SnapshotState(AppContext.handler)
        state.start()
        return state
    }

    companion object {
        @JvmField
        val INSTANCE = ScopeFactory(0)
    }
}
