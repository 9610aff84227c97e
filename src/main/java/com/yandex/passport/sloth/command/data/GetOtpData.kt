/*
 * Serializable payload in which only kind is required, and every other field defaults to null when
 * absent.
 */
package com.yandex.passport.sloth.command.data

import kotlinx.serialization.Serializable

@Serializable
data class GetOtpData(
    val kind: String,
    val uid: String? = null,
    val machineReadableLogin: String? = null,
    val isTeam: Boolean? = null,
    val pin: String? = null,
    val secret: String? = null,
    val timestamp: Long? = null
)
