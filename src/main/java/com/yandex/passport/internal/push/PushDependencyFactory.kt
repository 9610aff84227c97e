package com.yandex.passport.internal.push

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountProvider2
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountsRepository
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.GcmSubscriptionReader
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.sso.SsoAccountsSync
import com.yandex.passport.internal.sso.SsoEnabledChecker
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import javax.inject.Provider

/**
 * The component's factory for the two bindings it builds from eight providers: the SSO accounts
 * sync helper (the eight-provider form) and the push subscription manager (the form that also
 * takes the push subscribe request, which the manager sends).
 */
class PushDependencyFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val sixth: Provider<*>,
    private val seventh: Provider<*>,
    private val eighth: Provider<*>,
) : Provider<Any> {

    /** Set by the manager's form; the eight-provider form (the SSO accounts sync helper) leaves it null. */
    private var subscribeRequest: Provider<*>? = null

    /**
     * The push subscription manager: properties, push subscriber, accounts retriever, subscriptions
     * DAO, hash encoder, push availability, push reporter, database helper, and the subscribe request.
     */
    constructor(
        first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>,
        fifth: Provider<*>, sixth: Provider<*>, seventh: Provider<*>, eighth: Provider<*>,
        subscribeRequest: Provider<*>,
    ) : this(first, second, third, fourth, fifth, sixth, seventh, eighth) {
        this.subscribeRequest = subscribeRequest
    }

    override fun get(): Any {
        val request = subscribeRequest ?: return SsoAccountsSyncHelper(
            first.get() as AccountsSaver,
            second.get() as AccountRemover,
            third.get() as AccountsRepository,
            fourth.get() as AccountLastActionHelper,
            fifth.get() as SsoAccountsSync,
            sixth.get() as SsoEnabledChecker,
            seventh.get() as EventReporter,
            eighth.get() as AuthEventReporter,
        )
        return GreatAgainPushSubscriptionManager(
            first.get() as PassportProperties2,
            second.get() as PushToken,
            third.get() as AccountProvider2,
            fourth.get() as GcmSubscriptionReader,
            eighth.get() as DatabaseHelper,
            request.get() as PushSubscribeRequest,
        )
    }
}
