package app.config

import app.content.FeatureRepository
import app.di.DefinitionFunction
import app.model2.CachingFeatureProvider
import app.model2.ModelMarker
import app.model2.WidgetsCache
import org.koin.dsl.module

/**
 * The home layout's stored widget configuration: the caching provider over the layout widget
 * repository (DefinitionFunction case 19), which feature lookups resolve to (case 20), the widget
 * cache in the cache folder (case 21) and the widgets repository under its marker type (case 22).
 */
val configStoreModule = module {
    single { DefinitionFunction(19)(this, it) as CachingFeatureProvider }
    single { DefinitionFunction(20)(this, it) as FeatureRepository }
    single { DefinitionFunction(21)(this, it) as WidgetsCache }
    single { DefinitionFunction(22)(this, it) as ModelMarker }
}
