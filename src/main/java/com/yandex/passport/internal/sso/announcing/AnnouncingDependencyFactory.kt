package com.yandex.passport.internal.sso.announcing

import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.sso.SsoAccountsProvider
import com.yandex.passport.internal.sso.SsoAccountsSync
import com.yandex.passport.internal.sso.SsoEnabledChecker
import javax.inject.Provider

/** The component's factory for the SSO announcer. */
class AnnouncingDependencyFactory(
    private val context: Provider<*>,
    private val ssoApplicationsResolver: Provider<*>,
    private val ssoDisabler: Provider<*>,
    private val eventReporter: Provider<*>,
    private val ssoContentProviderClient: Provider<*>,
    private val ssoAccountsSyncHelper: Provider<*>,
) : Provider<SsoAnnouncer> {

    override fun get() = SsoAnnouncer(
        context.get() as Context,
        ssoApplicationsResolver.get() as SsoAccountsProvider,
        ssoDisabler.get() as SsoEnabledChecker,
        eventReporter.get() as EventReporter,
        ssoContentProviderClient.get() as SsoAccountsSync,
        // Read when an announce runs: the sync helper's saver reaches this announcer again through the updater.
        lazy { ssoAccountsSyncHelper.get() as SsoAccountsSyncHelper },
    )
}
