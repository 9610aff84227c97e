/*
 * Holds a promo card entry that supplies the shared SessionInfo card fields, plus the action text
 * shown at the card's bottom.
 */
package app.promo

import app.concurrency.SessionLogger
import app.ui.compose2.AuthorizedImage
import app.ui.compose2.TextProvider

data class PromoAction(
    override val id: Int,
    override val name: String,
    override val description: TextProvider,
    override val image: AuthorizedImage?,
    override val backgroundImage: AuthorizedImage?,
    override val onClick: SessionLogger?,
    val action: String
) : SessionInfo
