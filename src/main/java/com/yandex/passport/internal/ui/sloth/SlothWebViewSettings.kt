/*
 * Carries extra headers for the sloth web view, empty by default.
 */
package com.yandex.passport.internal.ui.sloth

class SlothWebViewSettings(
    val headers: Map<Any?, Any?> = emptyMap()
)
