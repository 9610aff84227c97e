package evdebex

import android.graphics.Bitmap
import app.widgetpreview.WidgetPreviewState

/** What the image-of-the-day widget draws: the stored state with its image decoded. */
sealed interface MidaTroState : WidgetPreviewState

object MidaTroLoading : MidaTroState

object MidaTroError : MidaTroState

data class MidaTroSuccess(val name: String, val image: Bitmap) : MidaTroState
