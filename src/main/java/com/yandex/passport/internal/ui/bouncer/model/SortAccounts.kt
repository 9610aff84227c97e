/*
 * Action whose parameters BouncerStore.reduce stores as the state's bouncerParameters.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class SortAccounts(val bouncerParameters: BouncerParameters) : BouncerAction
