package com.yandex.passport.internal.ui.common.web

import kotlinx.coroutines.CompletableDeferred

/**
 * How a web case ended: [wasChallengeSuccessful] waits until the page reports it (the web view
 * client completes it once the page reaches the case's return path).
 */
class WebCaseOutcome {
    private val result = CompletableDeferred<Boolean>()

    fun complete(successful: Boolean) {
        result.complete(successful)
    }

    suspend fun wasChallengeSuccessful(): Boolean = result.await()
}
