/*
 * Parcelable holder for optional contact and name fields, with a copy constructor.
 */
package com.yandex.passport.internal.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TurboAuthParams(
    val phoneNumber: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {

    /**
     * Builds a new instance with every field taken from params.
     */
    constructor(params: TurboAuthParams) : this(
        params.phoneNumber,
        params.email,
        params.firstName,
        params.lastName
    )
}
