package com.yandex.passport.common.coroutine

import android.content.ClipboardManager
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.clipboard.ClipboardManagerHolder
import com.yandex.passport.internal.report.CommonReportParams
import com.yandex.passport.internal.sloth.performers.OtpPerformer
import com.yandex.passport.internal.ui.sloth.SlabProvider
import com.yandex.passport.internal.ui.sloth.SlothUi
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer
import com.yandex.passport.internal.ui.challenge.delete.DeleteSlothDependencies
import com.yandex.passport.internal.ui.challenge.delete.DeleteSlothSlab
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothHolder
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder
import javax.inject.Provider

/**
 * The component's factories of the bindings built from one dependency; [id] picks the binding, as
 * the component names it. A binding of an interface to its implementation (ids 2 and 3) hands on
 * the implementation the wrapped provider gives.
 */
class CoroutineFactory(private val provider: Provider<*>, private val id: Int) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        0 -> CoroutineScopesImpl(provider.get() as CoroutineDispatchers)
        1 -> ClipboardManagerHolder(provider.get() as ClipboardManager)
        2 -> provider.get() as CoroutineScopeProvider
        3 -> provider.get()
        6 -> CommonReportParams(provider.get() as LanguageProvider)
        // The OTP performer computes the password itself; the two-factor OTP provider it is given is not read.
        8 -> OtpPerformer()
        10 -> UserMenuEventPerformer(provider.get() as UserMenuEventSender)
        14 -> DeleteSlothSlab(provider.get() as DeleteSlothDependencies)
        16 -> SlothUi(provider.get() as SlabProvider)
        18 -> UserMenuSlothHolder(provider.get() as UserMenuSlothPerformBinder)
        else -> throw AssertionError(id)
    }
}
