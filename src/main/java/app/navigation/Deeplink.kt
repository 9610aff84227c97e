/*
 * Pairs a link with whether it opens in the current tab.
 */
package app.navigation

import android.net.Uri

data class Deeplink(
    val uri: Uri,
    val openInTheSameTab: Boolean,
)
