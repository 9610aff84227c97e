package com.yandex.passport.internal.ui.bouncer.loading

import com.yandex.passport.internal.ui.OrientationLock
import com.yandex.passport.internal.ui.OrientationType
import com.yandex.passport.internal.ui.ActivityOrientationController
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import slab.ItemViewBase

internal class LoadingPresenter
internal constructor(
    private val ui: LoadingView3,
    val wishSource: WishDispatcher,
    private val networkObserver: ConnectivityStateHolder,
    private val activityOrientationController: ActivityOrientationController
) : ItemViewBase<WaitConnectionState>() {

    private var orientationLock: OrientationLock? = null

    override fun getUi() = ui

    override fun showErrorSlab() {
        super.showErrorSlab()
        // The lock is taken on start and held until onDestroy() closes it, so the loading screen keeps the
        // orientation used for the error slab while shown.
        orientationLock?.close()
        orientationLock = activityOrientationController.lockOrientation(OrientationType.ERROR_SLAB)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closing and clearing the field makes a second onDestroy() a no-op and lets a later
        // showErrorSlab() take a fresh lock.
        orientationLock?.close()
        orientationLock = null
    }

    override suspend fun bind(key: Any) {
        val state = key as WaitConnectionState
        // Both collectors run in the caller's coroutine context.
        val flow = state.source.flow
        // This launch returns at once, so the network collector below starts alongside the state
        // collector instead of after it ends.
        CoroutineScope(coroutineContext).launch { LoadingStateCollector(flow, this@LoadingPresenter, state)() }
        val networkState = networkObserver.networkState
        // Cancelling the caller's job cancels both launched collectors, since their scopes share
        // its context.
        CoroutineScope(coroutineContext).launch { LoadingEffectCollector(networkState, this@LoadingPresenter)() }
    }
}
