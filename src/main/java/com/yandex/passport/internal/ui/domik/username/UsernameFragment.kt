package com.yandex.passport.internal.ui.domik.username

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.ui.domik.RegistrationTrack

/**
 * The name-entry screen a phonish registration goes on to: it gets the track under "track" (as the
 * flow's screens do) and the account whose name is entered under "master-account".
 */
class UsernameFragment : Fragment() {

    companion object {
        const val USERNAME_FRAGMENT_TAG = "UsernameFragment"

        fun newInstance(track: RegistrationTrack, account: ParcelableAccount): UsernameFragment =
            UsernameFragment().apply {
                arguments = bundleOf("track" to track, "master-account" to account)
            }
    }
}
