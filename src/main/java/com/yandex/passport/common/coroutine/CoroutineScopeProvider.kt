package com.yandex.passport.common.coroutine

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The SDK's coroutine scopes: the process-wide one and one bound to an activity's lifecycle. */
interface CoroutineScopeProvider {
    val global: CoroutineScope

    fun activityScope(activity: Activity): CoroutineScope =
        (activity as? LifecycleOwner)?.lifecycleScope ?: global
}
