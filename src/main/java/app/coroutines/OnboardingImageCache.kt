package app.coroutines

import android.content.Context
import app.settings2.imagesDataStore
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.Preferences
import app.obroto.LocationProvider
import kotlinx.coroutines.flow.Flow as FlowSource
import kotlinx.coroutines.flow.map

class OnboardingImageCache(internal val context: Context, internal val networkSecurityManager: LocationProvider) {
    companion object {
        val onboardingImagesKey: Preferences.Key<Set<String>> = stringSetKey("ONBOARDINGS_IMAGES")
    }

    /**
     * The stored set, an empty set when the key is missing (FlowOperator kind 0, ModelFilterCollector case 2).
     */
    val imagesFlow: FlowSource<Set<String>> =
        context.imagesDataStore.data.map { it[onboardingImagesKey] ?: emptySet() }

    suspend fun loadImages(onboardingImage: String) {
        context.imagesDataStore.edit {
            val localSet = it[onboardingImagesKey] ?: emptySet() // Loading from DataStore
            // PutItemsAction: the set plus the new image under the key.
            it[onboardingImagesKey] = localSet + onboardingImage
        }
    }

    /** Downloads the image and records it as cached (GlideLoadCoroutine). */
    suspend fun downloadImage(onboardingImage: String) = GlideLoadCoroutine(this, onboardingImage)
}
