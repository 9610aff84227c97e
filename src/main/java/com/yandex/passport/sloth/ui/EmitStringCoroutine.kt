/*
 * Runs one suspend step that emits the stored text through the owner's dispatcher.
 */
package com.yandex.passport.sloth.ui

class EmitStringCoroutine(
    private val owner: RoundaboutWidgetHolder,
    private val text: String
) {
    suspend fun run() {
        owner.dispatcher.emit(text)
    }
}
