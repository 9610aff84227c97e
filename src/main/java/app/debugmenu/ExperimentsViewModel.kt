/*
 * Backs the experiments screen. It keeps the experiments repository, an optional navigator and a
 * service formatter, then builds experimentsState once in init from ExperimentsStateBuilder's
 * dispatch, collected into a snapshot list. The catalog repository is not stored. Only its
 * experimentsSource is wrapped in ExperimentData, with this view model and the number 1.
 * ExperimentSave and ExperimentsRefresh reach experimentsRepository through this class.
 */
package app.debugmenu

import androidx.lifecycle.ViewModel
import app.navigation.Navigator
import app.debug.settings.ExperimentData
import app.experiments.ExperimentsRepository
import app.filters.ui.ExperimentsHost
import app.flow.collect.ServiceCatalog
import app.screen.state.collectToState
import app.services2.ServiceFormatter
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList

/**
 * ViewModel для экрана экспериментов.
 *
 * Управляет состоянием списка экспериментов.
 */
class ExperimentsViewModel(
    experimentsRepository: ExperimentsRepository,
    repository: ServiceCatalog,
    environmentProvider: Navigator?,
    formatter: ServiceFormatter
) : ViewModel(), ExperimentsHost {

    // Репозиторий экспериментов
    val experimentsRepository: ExperimentsRepository

    val store: Navigator?

    // Форматтер имён
    val formatter: ServiceFormatter

    // Итоговый список для отображения
    val experimentsState: MutableItemList<Any?>

    /**
     * The fields are assigned before ExperimentsStateBuilder and ExperimentData are created,
     * because both are handed this view model while it is still being built.
     */
    init {
        this.experimentsRepository = experimentsRepository
        this.store = environmentProvider
        this.formatter = formatter

        // State из трёх источников: сервисы, флаги, данные экспериментов
        experimentsState = this.collectToState(ExperimentsStateBuilder(this).dispatch(
            ExperimentData(repository.experimentsSource, this, 1),
            experimentsRepository.flags,
            experimentsRepository.data,
        ))
    }
}
