/*
 * Creates lambdas bound to a SlothPresenter. The cancel and dismiss lambdas both report result
 * code 2 through its result callback. Another creates a LifecycleRegistry owned by the presenter,
 * and the last builds a SlothWebViewHolder from the presenter's state.
 */
package com.yandex.passport.sloth.ui

import androidx.lifecycle.LifecycleRegistry
import com.yandex.passport.sloth.ui.webview.SlothWebViewHolder

private fun cancelAction(owner: SlothPresenter): () -> Unit = {
    owner.resultCallback.onResult(2)
}

private fun lifecycleRegistryFactory(owner: SlothPresenter): () -> LifecycleRegistry = {
    LifecycleRegistry(owner)
}

private fun dismissAction(owner: SlothPresenter): () -> Unit = {
    owner.resultCallback.onResult(2)
}

/**
 * The presenter's properties are read each time the lambda runs, not when the lambda is created.
 */
private fun webViewHolderFactory(owner: SlothPresenter): () -> SlothWebViewHolder = {
    SlothWebViewHolder(
        owner.ui,
        owner.lifecycleRegistry,
        owner.callbacks,
        owner.config,
        owner.delegate,
    )
}
