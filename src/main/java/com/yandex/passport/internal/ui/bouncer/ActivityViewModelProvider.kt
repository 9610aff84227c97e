/*
 * Supplies, on each call, the activity's default view-model factory for index 0, otherwise its
 * view-model store.
 */
package com.yandex.passport.internal.ui.bouncer

internal class ActivityViewModelProvider(
    private val activity: BouncerActivity,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
