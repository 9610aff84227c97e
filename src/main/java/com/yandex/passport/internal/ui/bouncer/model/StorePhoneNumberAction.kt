/*
 * Phase asking to store a phone number; its toString prints it as StorePhoneNumber.
 */
package com.yandex.passport.internal.ui.bouncer.model

/**
 * Сохранить номер [number].
 */
internal data class StorePhoneNumberAction(
    val number: String
) : BouncerPhase {
    override fun toString(): String = "StorePhoneNumber(number=$number)"
}
