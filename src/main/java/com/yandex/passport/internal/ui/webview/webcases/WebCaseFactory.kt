package com.yandex.passport.internal.ui.webview.webcases

import com.yandex.passport.internal.network.client.ClientChooser

/** Builds the web view's cases (the pages the SDK opens in its web view) against the chosen backend client. */
class WebCaseFactory(val clientChooser: ClientChooser)
