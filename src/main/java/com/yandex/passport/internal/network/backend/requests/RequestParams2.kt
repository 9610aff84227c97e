/*
 * Groups the environment, master token, track id and first and last names for one backend request;
 * its toString labels them as Params.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

data class RequestParams2(
    val environment: Environment2,
    val masterToken: String,
    val trackId: String,
    val firstName: String,
    val lastName: String,
) {
    override fun toString(): String =
        "Params(environment=$environment, masterToken=$masterToken, trackId=$trackId, firstName=$firstName, lastName=$lastName)"
}
