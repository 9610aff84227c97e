package app.ui.compose2

import app.core3.ViewResourceRef
import resources.StringResourceRef

/** A drawable resource id as a screen's icon. */
fun Int.toImageWrapper(): StyledRenderer = SharedImageResource(this)

/** A string resource id as a screen's text. */
fun Int.toLazyWrapper(): TextProvider = SharedStringResource(StringResourceRef(this))

/** A plural resource id as a screen's text, for [quantity] and with its format arguments. */
fun PluralTextWrapper(pluralId: Int, quantity: Int, vararg args: Any): TextProvider =
    SharedPluralResource(ViewResourceRef(pluralId), quantity, arrayOf(*args))

/** A person's staff photo by login, loaded with the authorization that [authorization] gives for the login. */
object AvatarId {
    fun avatarIdByLoginInState(login: String, authorization: suspend (String) -> String?): AuthorizedImage =
        AuthorizedImage("https://people.example/api/v1/user/$login/avatar/80.jpg", null) { authorization(login) }
}
