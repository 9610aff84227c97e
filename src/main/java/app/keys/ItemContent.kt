/*
 * Holds two ready-made lazy-list item lambdas, one showing a localized section title and one an 8
 * dp Spacer.
 */
package app.keys

import O.Spacer
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import t0.Modifier
import ui.UiResources
import xd.SectionTitle
import app.core4.localizedString

/**
 * Kept as vals on an object, so every call site reuses the same two lambda instances rather than
 * building new ones.
 */
object ItemContent {

    val ICON_ITEM: @Composable LazyItemScope.() -> Unit = {
        SectionTitle(localizedString(UiResources.itemTitle), null)
    }

    val SPACER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.b(8.dp))
    }
}
