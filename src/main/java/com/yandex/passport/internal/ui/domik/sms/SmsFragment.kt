/*
 * Hosts the SMS step of registration. It pairs SmsViewModel with a RegistrationTrack, builds the
 * view model from the domik component rather than the passed-in global component, and reports page
 * id 8.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegistrationTrack
import com.yandex.passport.internal.ui.domik.common.BaseDomikFragment

internal class SmsFragment : BaseDomikFragment<SmsViewModel, RegistrationTrack>() {
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        getDomikComponent().newSmsViewModel()

    override fun getPageId(): Int =
        8

    companion object {
        /**
         * The tag is the class's canonical name; the !! throws if that name is null.
         */
        @JvmField
        val SMS_FRAGMENT_TAG: String = SmsFragment::class.java.canonicalName!!
    }
}
