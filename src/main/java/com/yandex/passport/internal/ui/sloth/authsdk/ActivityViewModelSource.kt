/*
 * Supplies, on each call, the activity's default view-model factory when selector is 0, and its
 * view-model store for any other selector.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import kotlin.jvm.functions.Function0

internal class ActivityViewModelSource(private val activity: AuthSdkSlothActivity, private val selector: Int) :
    Function0<Any> {
    override fun invoke(): Any = when (selector) {
        0 -> activity.defaultViewModelProviderFactory
        else -> activity.viewModelStore
    }
}
