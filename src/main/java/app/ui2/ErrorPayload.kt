package app.ui2

import androidx.compose.runtime.Composer

/** An error shown on a screen; its text is resolved in composition (ScreenLambda kind 0). */
class ErrorPayload(@JvmField val text: Text) {
    fun interface Text {
        fun resolve(composer: Composer): String
    }
}
