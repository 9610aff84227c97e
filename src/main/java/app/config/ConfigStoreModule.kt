package app.config

import app.content.FeatureRepository
import app.di.DefinitionFunction
import app.model2.CachingFeatureProvider
import app.model2.ModelMarker
import app.model2.RoundaboutWidgetHolder
import app.model2.WidgetsApi
import app.model2.WidgetsRepository
import app.model2.WidgetsCache
import kotlinx.datetime.Clock
import org.koin.dsl.bind
import org.koin.dsl.module
import timezone.TimezoneProvider

/**
 * The home layout's stored widget configuration: the caching provider over the layout widget
 * repository (DefinitionFunction case 19), which feature lookups resolve to (case 20), the widget
 * cache in the cache folder (case 21) and the widgets repository under its marker type (case 22);
 * the layout widget repository and the widgets api it loads through (the dashboard), and the
 * layout manager's features (the custom hosts repository reads them).
 */
val configStoreModule = module {
    single { DefinitionFunction(19)(this, it) as CachingFeatureProvider }
    single { DefinitionFunction(20)(this, it) as FeatureRepository }
    single { DefinitionFunction(21)(this, it) as WidgetsCache }
    single { DefinitionFunction(22)(this, it) as ModelMarker }
    single { RoundaboutWidgetHolder(get(), get(), get(), get<Clock.System>(), get(), get(), get(), TimezoneProvider()) }
    single { WidgetsRepository(get(), get(), get<layout.FeatureRepository>(), get(), get()) } bind WidgetsApi::class
    single { layout.FeatureRepository(get()) }
}
