package app.destination

import app.di.DefinitionFunction
import app.download.DownloadManager2
import app.download.SyncSourceHolder
import app.download.TripStore
import app.links.ByteSizeFormatter
import app.links.TripCardBuilder
import kotlinx.datetime.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import trip.TripDocumentsViewModel

/**
 * The trip documents destination, registered as SetupLambda case 6 does: the screen's view model
 * as a factory (DefinitionFunction case 8, parameters trip id and back action), the documents
 * folder store (case 9) and the downloader over it; the trip cards' builder (the absence editor's
 * view models take it).
 */
val destinationModule = module {
    viewModel { DefinitionFunction(8)(this, it) as TripDocumentsViewModel }
    single { DefinitionFunction(9)(this, it) as TripStore }
    single { SyncSourceHolder(get()) }
    single { DownloadManager2(get(), get(), get()) }
    single { ByteSizeFormatter() }
    single { TripCardBuilder(androidContext().resources, get<Clock.System>(), get()) }
}
