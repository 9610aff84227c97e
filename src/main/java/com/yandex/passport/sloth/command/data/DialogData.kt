package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

/**
 * Payload of StorePhoneNumber: the number the page asks to keep.
 */
@Serializable
data class DialogData(val number: String)
