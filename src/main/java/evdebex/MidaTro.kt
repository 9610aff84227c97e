package evdebex

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.work.impl.WorkManagerImpl
import app.gap.model.evdeBexRepository
import m3.a_2
import evdeBexData.EvdeBexData
import evdeBexData.EvdeBexDataError
import evdeBexData.EvdeBexDataLoaded
import evdeBexData.EvdeBexDataLoading
import midaTro.MidaTroError
import midaTro.MidaTroLoading
import midaTro.MidaTroState
import midaTro.MidaTroSuccess

internal class MidaTro : GlanceAppWidget() {
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(widgetSize))

    // Stops the periodic work once no widget instance is left
    override suspend fun d(context: Context) {
        super.d(context)
        val ids = GlanceAppWidgetManager(context).getGlanceIds(MidaTro::class.java)
        if (ids.isEmpty()) {
            WorkManagerImpl.getInstance(context).M("SPIRIT_ANIMAL_WORK")
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            MidaTroContent(context = context, widget = this@MidaTro)
        }
    }

    /**
     * Loading and error data map straight to their widget states; loaded data becomes a success
     * state only if its image decodes, and a null bitmap yields the error state.
     */
    suspend fun loadBitmap(
        request: EvdeBexData,
        context: Context
    ): MidaTroState {
        return when (request) {
            is EvdeBexDataLoading -> MidaTroLoading
            is EvdeBexDataError -> MidaTroError
            is EvdeBexDataLoaded -> {
                val repository = evdeBexRepository(context)
                val decodedBitmap = repository.imageLoader.loadBitmap(request.imageUri)
                if (decodedBitmap != null) {
                    MidaTroSuccess(request.name, decodedBitmap)
                } else {
                    MidaTroError
                }
            }
        }
    }

    companion object {
        /**
         * The only size passed to the responsive size mode, so every layout is built for 110 by
         * 110 dp.
         */
        val widgetSize = DpSize(110.dp, 110.dp)
        val imageKey = a_2.i0("spirit_animal_widget_v1")
    }
}
