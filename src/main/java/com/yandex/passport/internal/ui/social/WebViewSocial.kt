/*
 * Holds an optional native application name and track id for a task keyed "webview_social".
 */
package com.yandex.passport.internal.ui.social

internal data class WebViewSocial(
    val nativeApplication: String?,
    val trackId: String?,
) : StoreLifecycleTask("webview_social")
