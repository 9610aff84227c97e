/*
 * Declares the sign-in flow's dependency graph as an interface: two getters return its shared
 * design and router, and the seven new-prefixed methods each return one screen's object, built
 * with whatever constructor arguments the graph holds.
 */
package com.yandex.passport.internal.ui.domik.di

import com.yandex.passport.internal.ui.domik.DomikDesign
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.extaction.AuthByCookieViewModel
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.passport.internal.ui.domik.username.UsernameViewModel

/** The sign-in flow's graph: its design, its router and a new view model for each screen. */
internal interface DomikComponent {
    fun getDomikDesignProvider(): DomikDesign
    fun getDomikRouter(): DomikRouter
    /**
     * The graph must supply all seven AuthBySmsViewModel constructor arguments, among them a
     * DomikRouter, a PhonishLoginHelper and the flow's LoginProperties.
     */
    fun newAuthBySmsViewModel(): AuthBySmsViewModel
    fun newExternalActionViewModel(): AuthByCookieViewModel
    fun newIdentifierCredentialManagerViewModel(): IdentifierFragment
    fun newPhoneNumberViewModel(): PhoneNumberViewModel
    fun newReloginViewModel(): ReloginViewModel
    fun newSmsViewModel(): SmsViewModel
    fun newUsernameInputViewModel(): UsernameViewModel
}
