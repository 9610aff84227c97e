/*
 * Deputy record with a required full name and login, read and written by
 * TrayApproverDeputyApiSerializer.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = TrayApproverDeputyApiSerializer::class)
data class TrayApproverDeputyApi(
    @SerialName("fullName")
    val fullName: String,
    @SerialName("login")
    val login: String
)
