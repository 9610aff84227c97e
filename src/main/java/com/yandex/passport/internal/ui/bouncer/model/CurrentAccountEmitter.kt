/*
 * Resolves the view model's connection state and emits it into connectionState, suspending
 * meanwhile.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal suspend fun emitCurrentAccount(viewModel: BouncerViewModel) {
    viewModel.connectionState.emit(viewModel.resolveConnectionState())
}
