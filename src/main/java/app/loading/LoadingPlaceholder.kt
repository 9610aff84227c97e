package app.loading

import androidx.compose.runtime.Composable
import androidx.glance.LocalContext
import androidx.glance.text.Text
import app.R

/** What a widget draws before anything is stored for it. */
object LoadingPlaceholder {
    @Composable
    fun Placeholder() {
        Text(LocalContext.current.getString(R.string.guests_widget_loading))
    }
}
