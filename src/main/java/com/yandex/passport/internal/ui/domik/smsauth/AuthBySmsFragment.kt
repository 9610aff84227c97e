/*
 * Hosts the SMS-authorization screen. It pairs AuthBySmsViewModel with an AuthBySmsTrack, builds
 * the view model from the domik component rather than the passed-in global component, and reports
 * page id 27.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.AuthBySmsTrack
import com.yandex.passport.internal.ui.domik.common.BaseDomikFragment

internal class AuthBySmsFragment : BaseDomikFragment<AuthBySmsViewModel, AuthBySmsTrack>() {
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        getDomikComponent().newAuthBySmsViewModel()

    override fun getPageId(): Int = 27

    companion object {
        @JvmField
        val SMS_AUTH_FRAGMENT_TAG: String = AuthBySmsFragment::class.java.canonicalName!!
    }
}
