package com.yandex.passport.internal.ui.bouncer.loading

import S4.b_2
import Vd.d0_2
import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class LoadingPresenter
internal constructor(
    private val ui: LoadingView3,
    private val wishSource: WishDispatcher,
    private val networkObserver: ConnectivityStateHolder,
    private val activityOrientationController: ActivityOrientationController
) : b_2() {

    private var orientationLock: OrientationLock? = null

    override fun e() = ui

    override fun f() {
        super.f()
        // The lock is taken on start and held until d() closes it, so the loading screen keeps the
        // orientation used for the error slab while shown.
        orientationLock = activityOrientationController.lock(OrientationType.ERROR_SLAB)
    }
    override fun d() {
        super.d()
        // Closing and clearing the field makes a second d() a no-op and lets a later f() take a
        // fresh lock.
        orientationLock?.close()
        orientationLock = null
    }

    override suspend fun s(state: WaitConnectionState) {
        // Both collectors run in the caller's coroutine context.
        val flow = d0_2.l(state.source.flow)
        // This launch returns at once, so the network collector below starts alongside the state
        // collector instead of after it ends.
        CoroutineScope(coroutineContext).launch(block = StateFlowCollector(flow, null, this, state))
        val networkState = networkObserver.networkState
        // Cancelling the caller's job cancels both launched collectors, since their scopes share
        // its context.
        CoroutineScope(coroutineContext).launch(block = CancelGapContinuation(networkState, null, this))
    }
}
