package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.Relogin
import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.StorePhoneNumber

/**
 * Dismiss ends the activity with result code 666; any other result kind throws, since this
 * standalone host cannot handle it.
 */
internal suspend fun StandaloneSlothActivity.collectResultEvents(): Unit = viewModel.resultEvents.collect { result ->
    when(result) {
        is Dismiss -> {
            setResult(666)
            finish()
        }
        is DeleteAccountAuth,
        is Relogin,
        is SocialAuth,
        is SamlSsoAuth,
        is StorePhoneNumber -> throw UnsupportedOperationException("$result is not supported at standalone sloth")
    }
}
