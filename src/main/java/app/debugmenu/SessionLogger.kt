package app.debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines the custom-hosts screen's sources into its rows through BuildLayoutItemsSuspend. */
class SessionLogger(private val viewModel: CustomHostsViewModel) {
    @Suppress("UNCHECKED_CAST")
    fun dispatch(services: Flow<Any?>, hosts: Flow<Any?>, enabled: Flow<Any?>): Flow<Any?> =
        combine(services, hosts, enabled, BuildLayoutItemsSuspend(viewModel, null) as suspend (Any?, Any?, Any?) -> Any?)
}
