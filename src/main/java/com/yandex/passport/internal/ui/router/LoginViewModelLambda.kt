package com.yandex.passport.internal.ui.router

/**
 * Supplies the view model provider factory (kind 0) or the view model store (any other kind)
 * of the given activity.
 */
class LoginViewModelLambda(
    private val activity: LoginRouterActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Only kind 0 yields the factory; every other value, including negatives, yields the store.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
