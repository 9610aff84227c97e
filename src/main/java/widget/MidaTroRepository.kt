/*
 * Loads content for the MidaTro Glance widgets from a remote source, decodes it as JSON, caches
 * its image locally and pushes a loading, error or success state into the widget instances.
 * fetchWidgetData drives the flow: it reads the widget IDs once, decodes the payload inside
 * runCatching and reports analytics for each outcome. It then calls loadImage and updateWidgets,
 * which writes the state into each widget's preferences before redrawing it.
 */
package widget

import analytics.AnalyticsReporter
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.image.BitmapStorage
import app.image.ImageLoader
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import tracking.AnalyticsError
import tracking.AnalyticsSource
import tracking.Platform
import midaTro.MidaTroContent
import midaTro.ErrorState as MidaTroError
import midaTro.LoadingState as MidaTroLoading
import midaTro.MidaTroSuccess
import midaTro.ViewState as WidgetUpdater
import evdebex.MidaTro
import app.widgets.guests.CalendarWidgetRepository

class MidaTroRepository(
    private val yTeamWidgetNetworkDataSource: CalendarWidgetRepository,
    private val json: Json,
    private val imageNetworkDataSource: ImageLoader,
    private val imageLocalDataSource: BitmapStorage,
    private val analytics: AnalyticsReporter,
    private val context: Context,
) {

    // Returns the cached image path, downloading and caching the image under its MD5 key if needed
    suspend fun loadImage(imageLink: String): String? {
        // Each digest byte becomes two lowercase hex digits, so the 16-byte MD5 digest gives a
        // 32-character name plus .png, and the same link always maps to the same file name.
        val imageKey = MessageDigest
            .getInstance("MD5")
            .digest(imageLink.toByteArray())
            .joinToString(separator = "") { "%02x".format(it) } + ".png"
        val localImage = imageLocalDataSource.getFile(imageKey)
        // While getFile returns a path for this key, no download happens.
        if (localImage != null) return localImage
        // A null bitmap ends the method with null, so nothing is saved and fetchWidgetData treats
        // it as an image failure.
        val bitmap = imageNetworkDataSource.loadImage(
            url = imageLink,
            roundness = 22f,
            imageWidth = ImageDimensions.IMAGE_SIZE,
            imageHeight = ImageDimensions.IMAGE_SIZE,
        ) ?: return null
        return imageLocalDataSource.saveBitmap(bitmap, imageKey)
    }

    /**
     * The decoded content is returned even when the image step fails; skipWidgetUpdate only
     * suppresses the loading state and the error state after a failed fetch, not the states set
     * after a successful one.
     */
    suspend fun fetchWidgetData(skipWidgetUpdate: Boolean): Result<MidaTroContent> {
        val manager = GlanceAppWidgetManager(context)
        // IDs are read once and reused for every update below, so widgets added during the call
        // are not updated by it.
        val widgetIds = manager.getGlanceIds(MidaTro::class.java)
        if (!skipWidgetUpdate) updateWidgets(MidaTroLoading.INSTANCE, widgetIds)
        // Exceptions from the network call or from JSON decoding are captured into a failed Result
        // instead of being thrown.
        val result = runCatching {
            val androidId = 737463
            val remoteContent = yTeamWidgetNetworkDataSource.getWidgetById(androidId)
            json.decodeFromString<MidaTroContent>(remoteContent.content)
        }
        result.onSuccess { content ->
            analytics.reportEvent(
                event = "spirit_animal_widget_request_success",
                component = "widgets",
                source = AnalyticsSource,
                message = "Успешное получение данных нативного виджета тотемного животного",
                platforms = setOf(Platform.ANDROID),
            )
            val localImage = loadImage(imageLink = content.imageLink)
            if (localImage == null) {
                analytics.reportEvent(
                    event = "spirit_animal_widget_image_request_error",
                    component = "widgets",
                    source = AnalyticsError(null),
                    message = "Ошибка получения картинки нативного виджета тотемного животного",
                    platforms = setOf(Platform.ANDROID),
                )
                // This error state is set regardless of skipWidgetUpdate, and the returned Result
                // still stays successful.
                updateWidgets(MidaTroError.INSTANCE, widgetIds)
            } else {
                updateWidgets(
                    MidaTroSuccess(
                        name = content.name,
                        imageUri = localImage,
                    ),
                    widgetIds,
                )
            }
        }
        result.onFailure { error ->
            analytics.reportEvent(
                event = "spirit_animal_widget_request_error",
                component = "widgets",
                source = AnalyticsError(error),
                message = "Ошибка получения данных нативного виджета тотемного животного",
                platforms = setOf(Platform.ANDROID),
            )
            if (!skipWidgetUpdate) updateWidgets(MidaTroError.INSTANCE, widgetIds)
        }
        return result
    }

    suspend fun updateWidgets(state: WidgetUpdater, widgetIds: List<GlanceId>) {
        // Preference writes and redraws run on the IO dispatcher, one widget at a time in list
        // order.
        withContext(Dispatchers.IO) {
            widgetIds.forEach { glanceId ->
                updateAppWidgetState(context, glanceId) { prefs ->
                    state.writeTo(prefs)
                }
                // The state is written first, so the redraw reads the new preferences.
                MidaTro().update(context, glanceId)
            }
        }
    }

}
