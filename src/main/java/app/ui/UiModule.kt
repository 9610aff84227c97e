package app.ui

import app.banner.TrayViewModel
import app.di.DefinitionFunction
import app.debugmenu.CustomHostsViewModel
import app.debugmenu.DeviceInfoViewModel
import app.loading.LoadingViewModel
import app.promo.CountdownViewModel
import app.ui.actions.EventColorViewModel
import app.ui2.TimeProvider2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The approvals tray's view models (DefinitionFunction cases 2-5; the sheets and the countdown
 * take what their screens pass as parameters) and the service the web-service and notification
 * screens take from the root scope (ServiceLocator.getQuinaryService); the debug menu's custom hosts
 * and device info screens' view models.
 */
val uiModule = module {
    viewModel { DefinitionFunction(2)(this, it) as TrayViewModel }
    viewModel { DefinitionFunction(3)(this, it) as EventColorViewModel }
    viewModel { DefinitionFunction(4)(this, it) as LoadingViewModel }
    viewModel { DefinitionFunction(5)(this, it) as CountdownViewModel }
    single<TimeProvider2> { object : TimeProvider2 {} }
    viewModel { CustomHostsViewModel(get(), get(), get(), getOrNull()) }
    viewModel { DeviceInfoViewModel(androidContext(), get(), get(), get()) }
}
