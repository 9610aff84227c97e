/*
 * Holds a nullable native application name; its base task is keyed "browser_social".
 */
package com.yandex.passport.internal.ui.social

internal data class BrowserSocial(val nativeApplication: String?) : StoreLifecycleTask("browser_social")
