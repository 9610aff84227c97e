/*
 * Groups the three collaborators a web view needs into one constructor argument, holding them
 * without logic.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.ui.CallbackOwner
import com.yandex.passport.sloth.ui.InteractorRequestHandler
import com.yandex.passport.sloth.ui.ReportingWishHandler

class WebViewDependencies(
    val uiController: CallbackOwner,
    val wishConsumer: ReportingWishHandler,
    val reporter: InteractorRequestHandler,
)
