package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.ui.base.ActivityLaunchInfo
import com.yandex.passport.internal.ui.util.SingleEventObserver

// kind 0 applies a state to the fragment, any other kind launches an activity for result
class AuthSdkConsumer(
    private val owner: AuthSdkFragment2,
    private val kind: Int,
) : SingleEventObserver<Any> {
    override fun accept(event: Any) {
        when (kind) {
            // Kind 0 assumes every event is a state with attach; any other event type throws
            // ClassCastException.
            0 -> (event as ConstraintClickListener).attach(owner)
            else -> {
                val info = event as ActivityLaunchInfo
                // The request code from the launch info is used later to match the activity
                // result.
                owner.startActivityForResult(info.createIntent(owner.Z()), info.requestCode)
            }
        }
    }
}
