package app.ui2

import app.ui.compose2.StyledRenderer
import text.LazyWrapper

/**
 * A message shown over a screen (the login screen's external-account notice, the gap screens'
 * errors): title, text, the action button's label and icon, which edge it stands at, an optional
 * count-down, what the action does, the close icon and what closing does.
 */
data class StoreLifecycleTask(
    val title: LazyWrapper,
    val message: LazyWrapper,
    val actionText: LazyWrapper,
    val icon: StyledRenderer?,
    val edge: Edge,
    val countDown: Int?,
    val actionButton: Action?,
    val closeIcon: StyledRenderer?,
    val onDismiss: Action?,
) {
    fun interface Action {
        fun invoke()
    }
}
