/*
 * Holds the SAML SSO screen's dependencies and state. The cookie use case and activityHost are
 * read by samlLoginCoroutine, which casts the host to DomikActivity. The pending domik data and
 * uri are mutable and start as null. progressEvent and finishEvent deliver one-shot signals, and
 * the finish event carries AuthResult values such as AuthError.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.net.Uri
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import java.util.Locale

class SamlSsoViewModel(
    val loginProperties: LoginProperties,
    contextUtils: UiLanguageProvider,
    val clientChooser: ClientChooser,
    val authByCookieUseCase: AuthByCookieUseCase,
    val activityHost: SamlSsoContract?
) : DomikBaseViewModel() {
    var pendingDomikData: AuthBySmsTrack? = null
    var uri: Uri? = null
    val progressEvent = SingleLiveEvent<Unit>()
    val finishEvent = SingleLiveEvent<AuthResult>()

    init {
        Locale(contextUtils.getUiLanguage())
    }
}
