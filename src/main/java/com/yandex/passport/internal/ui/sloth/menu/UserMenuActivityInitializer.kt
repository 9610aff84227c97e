/*
 * Runs UserMenuSubscriber as a suspend block inside coroutineScope, so run returns only after that
 * block and every child it launches complete.
 */
package com.yandex.passport.internal.ui.sloth.menu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class UserMenuActivityInitializer(

    private val activity: UserMenuActivity,
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val block = UserMenuSubscriber(activity, null) as suspend CoroutineScope.() -> Unit
        coroutineScope(block)
    }
}
