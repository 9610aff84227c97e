package widget

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import app.animals.AnimalProvider
import dagger.hilt.EntryPoints
import evdebex.MidaTro
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import midaTro.ViewState

/** The image-of-the-day repository of the app's root component (the widget's entry point). */
fun evdeBexRepository(context: Context): MidaTroRepository =
    EntryPoints.get(context.applicationContext, AnimalProvider::class.java).midaTroRepository.get()

/** The widget's stored state serializer (the sealed MidaTroState form). */
@Suppress("UNCHECKED_CAST")
val midaTroStateSerializer: KSerializer<ViewState>
    get() = ViewState.Companion.serializer() as KSerializer<ViewState>

/** Stores this state, as JSON, under the widget's key of one widget's Glance preferences. */
fun ViewState.writeTo(prefs: MutablePreferences) {
    prefs[MidaTro.imageKey] = Json.encodeToString(midaTroStateSerializer, this)
}

/** The side, in dp, of the image the widget shows (the widget is 110 dp square). */
object ImageDimensions {
    const val IMAGE_SIZE = 110f
}
