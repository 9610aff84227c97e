/*
 * Keys a master credentials lookup by client id string, compared by value.
 */
package com.yandex.passport.internal.usecase

internal data class ByKnownClientId(val clientId: String) : MasterCredentialsKey
