/*
 * Runs one suspend step that emits null through the owner's dispatcher.
 */
package com.yandex.passport.sloth.ui

class EmitNullCoroutine(
    private val owner: RoundaboutWidgetHolder
) {
    suspend fun run() {
        owner.dispatcher.emit(null)
    }
}
