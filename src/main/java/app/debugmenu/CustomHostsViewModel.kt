/*
 * Backs the custom hosts screen. The constructor keeps the hosts repository, the locale resolver
 * and an optional navigator. It then launches a collecting lambda in viewModelScope and builds
 * hostsState by passing three flows to SessionLogger's dispatch, collected into a snapshot list.
 * The fields are set first because both helpers are handed this view model while it is still being
 * built.
 */
package app.debugmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.Navigator
import app.debug.settings.CustomHostsRepository
import app.filters.ui.FilterHost
import app.flow.collect.ServiceCatalog
import app.locale.LanguageResolver
import app.screen.state.collectToState
import androidx.compose.runtime.snapshots.SnapshotStateList as MutableItemList
import kotlinx.coroutines.launch

/**
 * ViewModel для экрана Custom Hosts.
 * Управляет состоянием пользовательских хостов для каждого сервиса.
 */
class CustomHostsViewModel(
    servicesRepository: ServiceCatalog,
    customHostsRepository: CustomHostsRepository,
    localeProvider: LanguageResolver,
    hostsStore: Navigator?
) : ViewModel(), FilterHost {

    // Репозиторий для работы с кастомными хостами
    val customHostsRepository: CustomHostsRepository

    // Провайдер текущей локали
    val localeProvider: LanguageResolver

    val hostsStore: Navigator?

    // Состояние списка кастомных хостов
    val hostsState: MutableItemList<Any?>

    init {
        this.customHostsRepository = customHostsRepository
        this.localeProvider = localeProvider
        this.hostsStore = hostsStore

        viewModelScope.launch {
            CollectStateLambda(this@CustomHostsViewModel).invoke(this)
        }

        // servicesRepository is not kept as a field, so its flow is used only here, once, at
        // construction.
        hostsState = this.collectToState(SessionLogger(this).dispatch(
            servicesRepository.servicesFlow,
            customHostsRepository.hostsState,
            customHostsRepository.customHostsSerializerFlow,
        ))
    }
}
