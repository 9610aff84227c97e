package com.yandex.passport.internal.ui.domik

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.LoginProperties
import kotlinx.parcelize.Parcelize

/** The sign-in flow's track (sms and relogin screens name it AuthBySmsTrack). */
typealias AuthBySmsTrack = AuthTrack

/** A sign-in in progress: the login properties, the service's track id and what the user entered. */
@Parcelize
data class AuthTrack(
    override val properties: LoginProperties,
    override val trackId: String? = null,
    override val login: String? = null,
    val password: String? = null,
    val email: String? = null,
    val sessionId: String? = null,
    override val lastName: String? = null,
    override val firstName: String? = null,
    override val phoneNumber: String? = null,
    val userIdentifier: String? = null,
    val isRelogin: Boolean = false,
) : DomikTrack() {

    override val filter: Environment2 get() = properties.filter.primaryEnvironment

    override fun toRegistrationTrack(): AuthBySmsTrack = this

    fun withLastName(lastName: String?): AuthTrack = copy(lastName = lastName)
}

/** A new sign-in track for these login properties, with the service's track id if one was started. */
fun LoginProperties.toAuthBySmsTrack(trackId: String?): AuthTrack = AuthTrack(this, trackId)
