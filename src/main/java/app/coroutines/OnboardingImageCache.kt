package app.coroutines

import android.content.Context
import app.datastore.imagesDataStore
import app.prefkeys.stringSetKey
import app.prefops.edit
import app.prefs.LogTag
import app.obroto.LocationProvider
import app.streams.ContextRunner
import app.streams.FlowSource

class OnboardingImageCache(internal val context: Context, internal val networkSecurityManager: LocationProvider) {
    companion object {
        val onboardingImagesKey: LogTag = stringSetKey("ONBOARDINGS_IMAGES")
    }

    /**
     * Kind 0 filters the DataStore data through ModelFilterCollector with argument 2.
     */
    private val imagesFlow: FlowSource = FlowOperator(
        context.imagesDataStore.data,
        0
    )

    suspend fun loadImages(onboardingImage: String) {
        // A missing set comes back as null and is passed on to PutItemsAction as null.
        val localSet = ContextRunner.first(imagesFlow) as Set<*>? // Loading from DataStore
        context.imagesDataStore.edit(PutItemsAction(localSet, onboardingImage, null))
    }
}
