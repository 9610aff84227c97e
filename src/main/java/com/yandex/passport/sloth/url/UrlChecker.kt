package com.yandex.passport.sloth.url

/**
 * The host's check of which page URLs the engine may open (the SDK's is SlothExternalUrlChecker).
 */
interface UrlChecker
