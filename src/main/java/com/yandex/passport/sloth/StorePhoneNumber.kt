package com.yandex.passport.sloth

/**
 * Effect carrying a phone number to store, compared by value.
 */
internal data class StorePhoneNumber(val number: String) : SlothEffect
