package app.gap.model

import app.di3.AppComponent2
import app.di3.ApplicationComponent
import app.di3.ServiceComponent

/**
 * The web-service page model's assisted factory (Hilt's generated factory role): the creation
 * callback that SlugScreen hands to hiltViewModel receives it and builds the model from [graphs].
 */
class WebViewViewModelFactoryImpl(@JvmField val graphs: Graphs) {

    /**
     * The three components the model's bindings come from: the singleton graph, the view-model
     * graph (whose table builds the page's dispatcher factory, connectivity checker and downloads
     * repository), and the retained graph that keeps the page's repositories across configuration
     * changes.
     */
    class Graphs(
        @JvmField val appGraph: AppComponent2,
        @JvmField val viewModelGraph: ApplicationComponent,
        @JvmField val retainedGraph: ServiceComponent,
    )
}
