/*
 * Refreshes every ElraNexReceiver Glance widget with the guest WiFi password and a QR code.
 * refreshWidget fetches widget data through CalendarWidgetRepository, decodes its content with the
 * injected Json and extracts the password from a %% placeholder. On success it reports analytics,
 * renders the QR code as PNG bytes and pushes a Success state. On failure it reports the error
 * and, unless silent, pushes ErrorState. notifyWidgets stores each state and then calls update for
 * each widget.
 */
package app.widgets.guests

import tracking.AnalyticsError
import tracking.AnalyticsSource
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import tracking.Platform
import analytics.AnalyticsReporter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import elranex.ElraNexContent
import guests.widget.ElraNexReceiver
import java.io.ByteArrayOutputStream
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import state.ErrorState
import state.LoadingState
import state.State
import state.Success

class ElraNexProvider(
    private val networkDataSource: CalendarWidgetRepository,
    private val settings: Json,
    private val analytics: AnalyticsReporter,
    private val context: Context
) {

    suspend fun refreshWidget(silent: Boolean): Result<String> {
        val idRepository = GlanceAppWidgetManager(context)
        val ids = idRepository.getGlanceIds(ElraNexReceiver::class.java)

        // Silent refreshes skip the loading state, and the failure path below likewise skips
        // ErrorState, so widgets keep their last content.
        if (!silent) {
            notifyWidgets(LoadingState.INSTANCE, ids)
        }

        return runCatching {
            val response = networkDataSource.getWidgetById(672597)
            val widgetData = settings.decodeFromString(
                ElraNexContent.serializer(),
                response.content
            )

            val matchResult = PLACEHOLDER_REGEX.find(widgetData.content)
            // Content without a %%...%% placeholder holds no password: it fails like any other bad
            // response.
            checkNotNull(matchResult).groupValues[1]
        }.onSuccess { guestsPassword ->
            analytics.reportEvent(
                "guests_widget_request_success",
                "widgets",
                AnalyticsSource,
                "Успешное получение данных нативного виджета пароля WiFi Guests",
                setOf(Platform.ANDROID)
            )

            // Standard WiFi QR payload with SSID Guests and WPA security; the password abc gives
            // "WIFI:S:Guests;T:WPA;P:abc;;".
            val qrCodeData = "WIFI:S:Guests;T:WPA;P:" + guestsPassword + ";;"
            // A margin of 0 removes the quiet zone, so the code fills the whole bitmap.
            val hints = mapOf(EncodeHintType.MARGIN to 0)

            val bitmapGenerator = QRCodeWriter()
            // Any other encoding failure is wrapped in WriterException. This runs inside
            // onSuccess, outside runCatching, so the exception leaves refreshWidget instead of
            // reaching onFailure.
            val bitMatrix = try {
                bitmapGenerator.encode(
                    qrCodeData,
                    BarcodeFormat.QR_CODE,
                    100,
                    100,
                    hints
                )
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val width = bitMatrix.width
            val height = bitMatrix.height
            // Row-major buffer: pixel (x, y) is at y * width + x, so with width 100 the pixel (3,
            // 2) is index 203.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            val qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            qrImage.setPixels(pixels, 0, width, 0, 0, width, height)
            val outputStream = ByteArrayOutputStream()
            // The quality argument is ignored for lossless PNG.
            qrImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val imageBytes = outputStream.toByteArray()

            notifyWidgets(Success(guestsPassword, imageBytes), ids)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            analytics.reportEvent(
                "guests_widget_request_error",
                "widgets",
                AnalyticsError(error),
                "Ошибка получения данных нативного виджета пароля WiFi Guests",
                setOf(Platform.ANDROID)
            )
            if (!silent) {
                notifyWidgets(ErrorState.INSTANCE, ids)
            }
        }
    }

    /**
     * For each widget, the state is written before update is called.
     */
    private suspend fun notifyWidgets(state: State, widgets: List<GlanceId>) {
        for (glanceId in widgets) {
            updateAppWidgetState(context, glanceId, widgetUpdate(state))
            ElraNexReceiver().update(context, glanceId)
        }
    }

    companion object {
        /**
         * The greedy .+ spans from the first %% to the last %% on a single line: "a %%pw%% b"
         * yields "pw", and "%%x%%y%%" yields "x%%y".
         */
        private val PLACEHOLDER_REGEX = Regex("%%(.+)%%")
    }
}
