/*
 * Produces a new J_2 on every invoke. The two shared instances differ only in kind, and both
 * branches build J_2 the same way.
 */
package app.media.support

import androidx.lifecycle.J_2
import kotlin.jvm.internal.Lambda

class ViewModelStoreFactory(arity: Int, @JvmField val kind: Int) :
    Lambda<J_2>(arity), () -> J_2 {
    override fun invoke(): J_2 {
        return when (kind) {
            0 -> J_2()
            else -> J_2()
        }
    }

    companion object {
        @JvmField
        val storeFactory = ViewModelStoreFactory(0, 0)

        @JvmField
        val storeFactoryAlt = ViewModelStoreFactory(0, 1)
    }
}
