package com.yandex.passport.internal.entities

import android.os.Parcelable
import com.yandex.passport.api.Gender
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * User profile.
 *
 * @param displayName     user display name
 * @param firstName       user first name
 * @param lastName        user last name
 * @param birthday        user's birthday
 * @param gender          user's gender, may be null if account has no gender
 * @param displayNames    user display names
 */
@Parcelize
data class PersonProfile(
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val gender: Gender?,
    val displayNames: ArrayList<String>?
) : Parcelable {

    companion object {
        /**
         * Fixed pattern with Locale.US keeps digits and format independent of the device locale,
         * e.g. "1990-04-12".
         */
        private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
