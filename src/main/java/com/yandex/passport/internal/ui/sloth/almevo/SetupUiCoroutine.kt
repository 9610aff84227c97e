/*
 * Connects the sloth presenter to the activity and starts its background work. It installs a
 * WebViewFactory callback and then dispatches the first EmptyProvider through the presenter. It
 * then launches a StoreLifecycleTask on the given scope. Finally it starts collectors for the view
 * model's state, error and session channels. Only the session collector's Job is returned.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.EmptyProvider
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.WebViewFactory
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SetupUiCoroutine(
    val scope: CoroutineScope,
    val activity: AlmeVoSlothActivity
) {
    suspend operator fun invoke(): Job {
        val value: SlothPresenter = activity.component.ui.slothUi.presenter.value
        val emptyProvider = EmptyProvider.first
        // The callback is set before dispatch so the dispatched provider reaches it.
        value.callbackOwner.callback = WebViewFactory(value, 0)
        value.callbackOwner.dispatch(emptyProvider, false)
        val params: SlothParams = activity.component.params
        scope.launch(block = StoreLifecycleTask(activity, params))
        val stateChannel = activity.viewModel.value.stateChannel
        // Each collector is launched from the caller's coroutine context, so it becomes a child of
        // the caller's Job and all run concurrently.
        CoroutineScope(coroutineContext).launch { CollectWishesCoroutine(stateChannel, activity)() }
        val errorChannel = activity.viewModel.value.errorChannel
        CoroutineScope(coroutineContext).launch { CollectParamsCoroutine(errorChannel, activity, params)() }
        val sessionChannel = activity.viewModel.value.sessionChannel
        return CoroutineScope(coroutineContext).launch { CollectStateCoroutine(sessionChannel, activity)() }
    }
}
