package app.navigation

import androidx.compose.runtime.Composable

/** A navigation destination: its name for analytics and logs, and its content. */
interface SessionLogger {
    val name: String

    @Composable
    fun render()
}
