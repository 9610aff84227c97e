/*
 * Runs SetupUiCoroutine inside coroutineScope, so invoke returns only after every coroutine
 * launched in that scope finishes.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import kotlinx.coroutines.coroutineScope

internal class StartSlothCoroutine(
    activity: AlmeVoSlothActivity
) {
    private val activity: AlmeVoSlothActivity = activity

    suspend operator fun invoke() {
        coroutineScope {
            SetupUiCoroutine(this, activity)()
        }
    }
}
