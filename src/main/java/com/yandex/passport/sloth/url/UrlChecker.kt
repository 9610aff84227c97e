package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.IsEulaUrlFunction
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker

/**
 * The check of which page URLs the engine may open: the host's external-URL checker
 * ([hostsProvider]), the backend's functions (BackendFunctions, not read here) and the licence agreement's pages ([eulaUrlFunction]).
 */
internal class UrlChecker(
    val hostsProvider: SlothExternalUrlChecker,
    val functions: Any,
    val eulaUrlFunction: IsEulaUrlFunction,
) {
    companion object {
        /** The passport's own hosts (production, test and rc; public and team). */
        @JvmField
        val hostRegex = Regex("^passport(?:-test|-rc)?\\.portal(?:-team)?\\.example$")
    }
}
