package app.navigation

import android.net.Uri

/**
 * One kind of link the app opens. By default a link is read as its host followed by its path
 * segments (yandex-team://settings/about gives [settings, about]) and handed to [handleArgs].
 */
open class LinkHandler {

    /** True when this handler took the link. */
    open suspend fun handleUri(navigator: Navigator, uri: Uri, requiresAuth: Boolean): Boolean =
        handleArgs(navigator, listOf(uri.host) + uri.pathSegments)

    open suspend fun handleArgs(navigator: Navigator, args: List<Any?>): Boolean = false
}
