package com.yandex.passport.internal.ui.domik

import android.os.Parcelable
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.properties.LoginProperties

/**
 * The state a sign-in or registration carries from screen to screen (parcelled with the fragments'
 * arguments): the login properties it started from and what the user entered so far.
 */
abstract class DomikTrack : Parcelable {
    abstract val properties: LoginProperties
    abstract val lastName: String?
    abstract val firstName: String?
    abstract val login: String?
    abstract val phoneNumber: String?

    /** The environment the track works in. */
    abstract val filter: Environment2

    /** The service's track id, once one was started; a track that has none gives null. */
    open val trackId: String? get() = null

    val environment: Environment2 get() = filter

    /** The sign-in track that goes on from this one. */
    abstract fun toRegistrationTrack(): AuthBySmsTrack
}
