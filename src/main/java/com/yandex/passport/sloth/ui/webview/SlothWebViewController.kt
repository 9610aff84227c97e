package com.yandex.passport.sloth.ui.webview

/**
 * The sloth web view's error handling: what the error screen's buttons do goes to [callback] as
 * an action code (the wish numbers: 1 back, 2 cancel).
 */
class SlothWebViewController(val callback: ActionCallback) {

    fun interface ActionCallback {
        fun onAction(action: Int)
    }
}
