package com.yandex.passport.internal.network.response

/**
 * A way to sign in that the backend offers for a login (the start of an authorization answers
 * them by their [wireName]s).
 */
enum class ResponseType(val wireName: String) {
    PASSWORD("password");

    companion object {
        /** The ways named in [names] that this SDK knows; unknown names are left out. */
        fun fromNames(names: List<String>): List<ResponseType> = names.mapNotNull { name -> values().firstOrNull { it.wireName == name } }
    }
}
