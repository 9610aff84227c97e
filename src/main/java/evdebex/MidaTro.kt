/*
 * A Glance app widget that shows a name beside an image decoded from a file path. provideGlance
 * hands rendering to MidaTroContent and passes the widget itself. MidaTroUpdater then calls
 * loadBitmap to turn a stored view state into MidaTroLoading, MidaTroError or MidaTroSuccess. When
 * no instance of this widget is left, the shared periodic job is cancelled by its unique name.
 */
package evdebex

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import android.graphics.BitmapFactory
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.impl.WorkManagerImpl
import midaTro.ViewState as EvdeBexData
import midaTro.ErrorState as EvdeBexDataError
import midaTro.MidaTroSuccess as EvdeBexDataLoaded
import midaTro.LoadingState as EvdeBexDataLoading

internal class MidaTro : GlanceAppWidget() {
    /**
     * A responsive mode with a single size means Glance renders one layout, at 110 by 110 dp.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(widgetSize))

    // Stops the periodic work once no widget instance is left
    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        val ids = GlanceAppWidgetManager(context).getGlanceIds(MidaTro::class.java)
        if (ids.isEmpty()) {
            // This name must match the one used in scheduleEvdeBexWork, or the hourly job keeps
            // running after the last widget is removed.
            WorkManagerImpl.getInstance(context).cancelUniqueWork("SPIRIT_ANIMAL_WORK")
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            MidaTroContent(context = context, widget = this@MidaTro)
        }
    }

    /**
     * Decodes the file at imageUri on the calling thread. BitmapFactory.decodeFile returns null
     * when the file is missing or can't be decoded, and that case is shown as an error rather than
     * as an empty success.
     */
    suspend fun loadBitmap(
        request: EvdeBexData,
        context: Context
    ): MidaTroState {
        return when (request) {
            is EvdeBexDataLoading -> MidaTroLoading
            is EvdeBexDataError -> MidaTroError
            is EvdeBexDataLoaded -> {
                val decodedBitmap = BitmapFactory.decodeFile(request.imageUri)
                if (decodedBitmap != null) {
                    MidaTroSuccess(request.name, decodedBitmap)
                } else {
                    MidaTroError
                }
            }
            // The stored state is a Java class hierarchy the compiler can't see as closed.
            else -> MidaTroError
        }
    }

    companion object {
        val widgetSize = DpSize(110.dp, 110.dp)
        val imageKey = stringPreferencesKey("spirit_animal_widget_v1")
    }
}
