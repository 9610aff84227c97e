/*
 * Passes FailState(false) to the target, which must also be a SlothActionHandler or the cast
 * throws.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.SlothActionHandler

class InvokeFlagCoroutine(
    private val target: UiState
) {
    suspend fun run() {
        (target as SlothActionHandler).handle(FailState(false))
    }
}
