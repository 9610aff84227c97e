/*
 * One Observer type serves three LiveData streams of AuthSdkFragment, chosen by action. Action 0
 * launches an activity for result from an ActivityLaunchInfo, and 1 applies an AuthSdkUiState to
 * the fragment. Any other action adds a DomikError's code to the common view model's errorCodes.
 */
package com.yandex.passport.internal.ui.authsdk

import androidx.lifecycle.Observer
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.base.ActivityLaunchInfo

internal class AuthSdkObserver(
    private val fragment: AuthSdkFragment,
    private val action: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (action) {
            0 -> {
                // Values are cast without a check, so each instance must observe only a stream of
                // the matching type, or a ClassCastException is thrown.
                val launchInfo = value as ActivityLaunchInfo
                fragment.startActivityForResult(
                    launchInfo.createIntent(fragment.requireContext()),
                    launchInfo.requestCode
                )
            }
            1 -> {
                val state = value as AuthSdkUiState
                state.applyTo(fragment)
            }
            else -> {
                val error = value as DomikError
                fragment.commonViewModel.errorCodes.add(error.errorCode)
            }
        }
    }
}
