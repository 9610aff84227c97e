/*
 * When run, calls the owner's current callback once, or does nothing if it is null.
 */
package com.yandex.passport.sloth.ui

class InvokeCallbackCoroutine(
    private val owner: DeletableViewHolder
) {
    suspend fun run() {
        owner.callback?.invoke()
    }
}
