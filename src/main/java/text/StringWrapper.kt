package text

import app.ui.compose2.SharedStringResource
import app.ui.compose2.StringText
import app.ui.compose2.TextProvider
import resources.StringResourceRef

/** The list rows' texts: a string resource read when drawn, or a text shown as is. */
object StringWrapper {
    fun resource(resource: StringResourceRef): TextProvider = SharedStringResource(resource)

    fun raw(text: String): TextProvider = StringText(text)
}
