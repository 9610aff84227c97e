/*
 * A javax.inject Provider that builds a BouncerMiddlewares from eight untyped providers when its
 * id is 2. Each provider's value is cast to one middleware type by its position. Every get() call
 * asks all eight providers again and builds a new BouncerMiddlewares.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountFlagsMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares
import com.yandex.passport.internal.ui.bouncer.model.middleware.ClientTokenMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.InitMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReportFeatureMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.UpgradeUrlMiddleware
import javax.inject.Provider

/**
 * The bouncer model component's factory from eight providers, chosen by [id]; 2 builds the
 * bouncer's actors (delete account, client token, verify result, finish registration, process
 * event, route, restart, relogin).
 */
internal class LogoutUseCase(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val sixth: Provider<*>,
    private val seventh: Provider<*>,
    private val eighth: Provider<*>,
    private val id: Int,
) : Provider<Any> {

    /**
     * The eight providers are asked left to right, first to eighth, and each result is cast on the
     * spot. A provider that gives the wrong type fails with ClassCastException before any
     * BouncerMiddlewares is built.
     */
    override fun get(): Any = when (id) {
        // Position decides the type: first must give a DeleteAccountMiddleware and eighth an
        // InitMiddleware. Any other id, for example 5, throws AssertionError(5).
        2 -> BouncerMiddlewares(
            first.get() as DeleteAccountMiddleware,
            second.get() as ClientTokenMiddleware,
            third.get() as AccountFlagsMiddleware,
            fourth.get() as UpgradeUrlMiddleware,
            fifth.get() as ReportFeatureMiddleware,
            sixth.get() as RouteMiddleware,
            seventh.get() as RestartMiddleware,
            eighth.get() as InitMiddleware,
        )
        else -> throw AssertionError(id)
    }
}
