package com.yandex.passport.internal.impl

import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import util.AutoLoginState

/**
 * The result of the auto-login contracts ([variant] 0: the uid, 1: the login): emitted into the
 * shared state's results in its scope.
 */
class AutoLoginResultCallback(
    private val variant: Int,
    private val state: AutoLoginState,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        val results = state.results ?: return
        state.lifecycleScope?.launch { results.emit(result) }
    }
}
