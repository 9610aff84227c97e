/*
 * Immutable data for an approvals item: title, an optional description defaulting to null, an
 * avatar and an onTap value.
 */
package home.vo

import app.ui.compose2.AvatarViewHolder
import app.ui.compose2.TextSource
import com.yandex.passport.internal.database.b_2

data class HomeApprovalsItemVO(
    val title: TextSource,
    val description: TextSource? = null,
    val image: AvatarViewHolder,
    val onTap: b_2,
)
