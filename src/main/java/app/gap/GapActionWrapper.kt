package app.gap

import app.ui2.StoreLifecycleTask

/** A gap message's action button (kind 0: the save message's, 1: the create message's): runs [action]. */
class GapActionWrapper(val kind: Int, private val action: () -> Unit) : StoreLifecycleTask.Action {
    override fun invoke() {
        action()
    }
}
