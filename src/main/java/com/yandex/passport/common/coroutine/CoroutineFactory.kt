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
import androidx.activity.ComponentActivity
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate
import com.yandex.passport.internal.sloth.performers.LoginCredentialsPerformer
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoSlothPerformBinder
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerActivityView
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.common.web.WebErrorController
import com.yandex.passport.internal.ui.common.web.WebViewScreen
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothPerformHolder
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
        // The experiments holder's reporter (the first commit's ExperimentsProvider took it).
        7 -> com.yandex.passport.internal.report.reporters.EventReporterHolder(provider.get() as com.yandex.passport.internal.report.MetricaReporter)
        8 -> OtpPerformer()
        // The component's data store manager (11), sign-in credentials performer (9), bouncer's
        // screen view (12) and wish source (13), web view error controller (15), AlmeVo holder (19).
        9 -> LoginCredentialsPerformer(provider.get() as CredentialManagerDelegate)
        @Suppress("UNCHECKED_CAST")
        11 -> DataStoreManagerImpl(provider.get() as DataStore<Preferences>)
        12 -> BouncerActivityView(provider.get() as BouncerActivity)
        13 -> WishDispatcher(provider.get() as ComponentActivity)
        15 -> WebErrorController(provider.get() as WebViewScreen)
        19 -> AlmeVoSlothPerformHolder(provider.get() as AlmeVoSlothPerformBinder)
        10 -> UserMenuEventPerformer(provider.get() as UserMenuEventSender)
        14 -> DeleteSlothSlab(provider.get() as DeleteSlothDependencies)
        16 -> SlothUi(provider.get() as SlabProvider)
        17 -> com.yandex.passport.internal.ui.sloth.authsdk.SlabViewBinder(provider.get() as com.yandex.passport.internal.ui.sloth.authsdk.SlabProvider)
        18 -> UserMenuSlothHolder(provider.get() as UserMenuSlothPerformBinder)
        else -> throw AssertionError(id)
    }
}
