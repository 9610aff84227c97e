package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.permission.PermissionManager
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import javax.inject.Provider

/**
 * The component's factory for the push subscription manager (its push subscription scheduler):
 * the application context, properties, permission manager, flags and the subscription enqueue
 * performer.
 */
internal class PushSchedulingFactory(
    private val context: Provider<*>,
    private val properties: Provider<*>,
    private val permissionManager: Provider<*>,
    private val flagRepository: Provider<*>,
    private val subscriptionEnqueuePerformer: Provider<*>,
) : Provider<PushSubscriptionManager> {

    override fun get(): PushSubscriptionManager = PushSubscriptionManager(
        context.get() as Context,
        properties.get() as PassportProperties2,
        permissionManager.get() as PermissionManager,
        flagRepository.get() as FlagRepository,
        subscriptionEnqueuePerformer.get() as PushDependencies,
    )
}
