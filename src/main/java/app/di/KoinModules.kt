/*
 * Registers the app's Koin dependency graph from an AppDependencies instance. invoke adds one
 * inline module that bridges appComponent's providers and paths into Koin, then the feature
 * modules. Each definition reads appComponent only when it is first resolved, not when it is
 * registered.
 */
package app.di

import app.config.configStoreModule
import app.datastore.dataStoreModule
import app.dayslimit.daysLimitModule
import app.destination.destinationModule
import app.di2.DependencyModule.module as dependencyModule
import app.di3.AppDependencies
import app.gap.auth.authModule
import app.gap.network.gapNetworkModule
import app.quarirel.QuariRelStorage
import app.settings2.Storage
import app.quarirel.di.quariRelModule
import app.logs.LogDataModule.dataModule as logDataModule
import app.metrics.metricsModule
import app.metrics.qualified.metricsQualifiedModule
import app.navigation.navigationModule
import app.settings.settingsModule
import app.staff.data.staffFeatureDataModule
import app.staff.repository.staffRepositoryModule
import app.timezone.TimezoneManager
import app.timezone.di.timezoneModule
import app.ui.uiModule
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import milaria.staffModule

/**
 * Because it implements Function1<KoinApplication, Unit>, an instance can be passed wherever a
 * (KoinApplication) -> Unit setup function is expected.
 */
class KoinModules(val appComponent: AppDependencies) : Function1<KoinApplication, Unit> {

    override fun invoke(koin: KoinApplication) {
        // All modules go in one modules call, so every definition shares a single container and
        // any module can resolve types that another module declares.
        koin.modules(
            module {
                // Factories run their lambda on every lookup, so each injection asks the provider
                // or constructor again and gets a fresh QuariRelStorage.
                factory { appComponent.appContext }
                factory { QuariRelStorage(appComponent.appContext) }
                // The explicit TimezoneManager type binds the definition to that interface, so
                // lookups by TimezoneManager match whatever concrete class the provider returns.
                factory<TimezoneManager> { appComponent.timezoneRepositoryProvider.get() }
                // The qualifiers keep two values that may share a type apart; a consumer must ask
                // with the same named key to get the intended one.
                single(named("cacheFolder")) { appComponent.cachePath }
                single(named("appDocumentsFolder")) { appComponent.cacheDirPath }
                // A single calls provider.get() once, on first lookup, and then returns that
                // cached object for the life of the container.
                single { appComponent.passportManagerProvider.get() }
                single { appComponent.toastManagerProvider.get() }
                single { appComponent.sharedRouterProvider.get() }
                single { appComponent.networkSecurityManagerProvider.get() }
                single { appComponent.analyticSenderProvider.get() }
                single { appComponent.appVersionProviderProvider.get() }
                single { appComponent.osVersionProviderProvider.get() }
                single { appComponent.deviceIdProviderProvider.get() }
                single { appComponent.loggerProvider.get() }
                single { appComponent.appLogWritterServiceProvider.get() }
                // The cast registers the result under Storage, so only Storage lookups find it; a
                // non-Storage object throws ClassCastException on first resolution.
                single { appComponent.debugBuildProviderProvider.get() as Storage }
                single { appComponent.currentUserInfoProviderProvider.get() }
                single { appComponent.layoutManagerTestUrlProviderProvider.get() }
            },

            sessionModule,
            destinationModule,
            staffFeatureDataModule,
            staffRepositoryModule,
            authModule,
            metricsQualifiedModule,
            configStoreModule,
            navigationModule,
            settingsModule,
            daysLimitModule,
            logDataModule,
            uiModule,
            dependencyModule,
            staffModule,
            dataStoreModule,
            gapNetworkModule,
            quariRelModule,
            metricsModule,
            quariRelModule,
            timezoneModule
        )
    }
}
