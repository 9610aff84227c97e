/*
 * Groups the bouncer's middlewares into one holder, with a single middleware instance in each
 * property.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

internal class BouncerMiddlewares(
    val deleteAccount: DeleteAccountMiddleware,
    val getClientToken: ClientTokenMiddleware,
    val verifyResult: AccountFlagsMiddleware,
    val finishRegistration: UpgradeUrlMiddleware,
    val processEvent: ReportFeatureMiddleware,
    val route: RouteMiddleware,
    val restart: RestartMiddleware,
    val reloginActor: InitMiddleware,
)
