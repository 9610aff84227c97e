package app.debug.settings

import app.debugmenu.ExperimentsViewModel
import app.services.visibility.ServiceModel
import app.services3.ServiceVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The experiments page's rows' source: each list of services from [source] handed on as the
 * entries the page shows, formatted by the view model's formatter (mode 1, the one the page uses).
 */
class ExperimentData(
    private val source: Flow<List<ServiceModel>>,
    private val viewModel: ExperimentsViewModel,
    private val mode: Int,
) : Flow<List<ServiceVO>> {
    override suspend fun collect(collector: FlowCollector<List<ServiceVO>>) {
        check(mode == 1) { "Unknown experiments data mode $mode" }
        source.collect { services -> collector.emit(services.map(viewModel.formatter::format)) }
    }
}
