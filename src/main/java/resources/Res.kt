package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The texts of the trip documents screen's title bar. */
object Res {
    val screenTitle = StringResourceRef(R.string.trip_documents_title)
}

/** The text of a string resource, read when drawn. */
@Composable
fun resolveString(ref: StringResourceRef): String = stringResource(ref.textId)
