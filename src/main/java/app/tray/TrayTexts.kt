package app.tray

import app.core3.ViewResourceRef
import app.ui.compose2.SharedPluralResource
import app.ui.compose2.SharedStringResource
import app.ui.compose2.SharedStringResourceWithArgs
import app.ui.compose2.TextProvider
import resources.StringResourceRef

/** The texts the tray's rows are built from: a string, a string with its arguments, a plural. */
object TrayTexts {
    fun resourceText(resource: StringResourceRef): TextProvider = SharedStringResource(resource)

    fun formattedText(resource: StringResourceRef, vararg args: Any): TextProvider =
        SharedStringResourceWithArgs(resource, arrayOf(*args))

    /** The plural form for [quantity]; [args] fill the form's placeholders. */
    fun pluralText(resource: ViewResourceRef, quantity: Int, vararg args: Any): TextProvider =
        SharedPluralResource(resource, quantity, arrayOf(*args))
}
