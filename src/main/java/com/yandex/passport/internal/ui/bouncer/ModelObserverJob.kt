/*
 * Connects the activity's bouncer model to its UI. One child coroutine feeds dispatched wishes
 * into the model, another renders the model's states, and then a bind event is reported.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.report.BindEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal class ModelObserverJob(
    private val activity: BouncerActivity,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val bouncerViewModel = activity.viewModel
        val component = activity.component
        val wishSource = component.wishSource
        val renderer = component.renderer

        // The child jobs run in a scope built from this coroutine's own context.
        val childScope = CoroutineScope(coroutineContext)
        val model = bouncerViewModel.loginModelComponent.model
        // Both children hang off the calling coroutine's Job, so cancelling the caller stops them.
        // Invoke returns right after launching, without waiting.
        childScope.launch { ModelFlowCollectorJob(model, wishSource).invoke() }
        childScope.launch { model.renderStates(renderer) }
        val globalComponent = activity.globalComponent
        globalComponent.bouncerReporter.report(BindEvent)
    }
}
