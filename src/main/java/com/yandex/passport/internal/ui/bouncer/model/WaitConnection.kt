/*
 * Action that BouncerStore.reduce shows as the waiting-for-connection screen state.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class WaitConnection(
    val waitConnection: WaitConnectionState
) : BouncerAction
