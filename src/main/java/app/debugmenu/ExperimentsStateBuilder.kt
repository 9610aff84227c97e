package app.debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Combines the experiments page's sources into its rows through BuildMergedItemsSuspend. */
class ExperimentsStateBuilder(private val viewModel: ExperimentsViewModel) {
    @Suppress("UNCHECKED_CAST")
    fun dispatch(experiments: Flow<Any?>, keys: Flow<Any?>, toggle: Flow<Any?>): Flow<Any?> =
        combine(experiments, keys, toggle, BuildMergedItemsSuspend(viewModel, null) as suspend (Any?, Any?, Any?) -> Any?)
}
