/*
 * Carries the inputs of a client credentials request, where the package name and version may be
 * null.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.credentials.Credentials3

data class ClientCredentialsParams2(
    val environment: com.yandex.passport.internal.Environment2,
    val locationId: Long,
    val masterToken: MasterToken,
    val clientCredentials: Credentials3,
    val applicationPackageName: String?,
    val applicationVersion: String?
) {
    /**
     * Prints every field, the master token and credentials included, under the label Params
     * instead of the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken, clientCredentials=$clientCredentials, applicationPackageName=$applicationPackageName, applicationVersion=$applicationVersion)"
}
