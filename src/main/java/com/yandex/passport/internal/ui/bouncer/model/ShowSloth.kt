/*
 * Action that BouncerStore.reduce turns into the shown sloth screen state.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowSloth(
    val sloth: SlothState
) : BouncerAction
