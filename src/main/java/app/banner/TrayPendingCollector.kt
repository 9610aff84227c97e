package app.banner

import kotlinx.coroutines.flow.FlowCollector
import tray.domain.TrayDomain
import app.R
import resources.StringResourceRef

/**
 * The tray case of the merged EventCollector (syncPending) kept apart, as the rest of that class
 * waits on other parts: takes a tray list into the view model [target] and marks its new tasks
 * viewed.
 */
class TrayPendingCollector(
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = syncPending(value as TrayDomain?)

    /**
     * Clears the fetch flag before the null check, so a null domain still ends the loading state
     * and changes nothing else.
     */
    suspend fun syncPending(domain: TrayDomain?) {
        val vm = target as TrayViewModel
        vm.isLoading.value = false
        if (domain == null) return

        // A missing user yields an empty login rather than null, so currentUserLogin is always a
        // non-null string.
        val user = vm.bouncerFlowHolder.currentUser()
        val login = user?.login.orEmpty()
        vm.trayDomain = domain
        vm.userLogin = login
        // State is refreshed before approval, so the UI shows the new domain even if there is
        // nothing to approve or approval fails.
        vm.updateState()

        val all = ArrayList<Any?>()
        domain.services.flatMapTo(all) { it.tasks }
        // Only tasks flagged isNew across all services are sent; for example, two services with
        // tasks [new, old] and [new] give two pending tasks.
        val pending = domain.services.flatMap { it.tasks }.filter { it.isNew }
        // An empty pending list skips the approval call, so no failure can be logged for it.
        if (pending.isEmpty()) return

        val result = vm.taskActions.viewTasks(ArrayList(pending))
        // A failure is only logged here; the collector keeps running and nothing is retried.
        if (result.isFailure) {
            vm.toastManager.post(StringResourceRef(R.string.tray_sync_failed), null)
        }
    }
}
