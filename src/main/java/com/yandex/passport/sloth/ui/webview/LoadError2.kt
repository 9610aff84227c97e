package com.yandex.passport.sloth.ui.webview

/**
 * Why the web view failed to load a page (see SimpleLoadError for the plain cases, OtherError and
 * SslLoadError for those with details).
 */
abstract class LoadError2
