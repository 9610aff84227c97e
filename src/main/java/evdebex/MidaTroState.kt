package evdebex

import android.graphics.Bitmap

/** What the image-of-the-day widget draws: the stored state with its image decoded. */
sealed interface MidaTroState

object MidaTroLoading : MidaTroState

object MidaTroError : MidaTroState

data class MidaTroSuccess(val name: String, val image: Bitmap) : MidaTroState
