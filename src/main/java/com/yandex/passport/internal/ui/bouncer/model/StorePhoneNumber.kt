/*
 * Action that BouncerStore.reduce records as the state's phoneNumber.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class StorePhoneNumber(
    val number: String
) : BouncerAction
