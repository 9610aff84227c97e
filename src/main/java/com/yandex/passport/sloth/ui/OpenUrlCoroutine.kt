/*
 * Opens a URL with an ACTION_VIEW intent and suspends until the launched activity returns a
 * result. It does this through a result launcher registered on the presenter's activity.
 */
package com.yandex.passport.sloth.ui

import activityresult.registerActivityResult
import android.content.ActivityNotFoundException
import android.content.Intent
import com.yandex.passport.common.url.Url
import contracts.StartIntentContract
import g.c_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

private suspend fun openUrlCoroutine(
    owner: SlothPresenter,
    url: String,
) {
    try {
        val ctx = owner.activity
        // If the activity is not a c_2, the function returns without opening anything.
        if (ctx !is c_2) return

        val intent = Intent(Intent.ACTION_VIEW, Url.toUri(url))
        suspendCancellableCoroutine { continuation ->
            val launcher = registerActivityResult(ctx, StartIntentContract(intent)) { result ->
                continuation.resume(result)
            }
            launcher.launch(Unit)
            // On cancellation the launcher is unregistered, so it no longer holds the
            // continuation.
            continuation.invokeOnCancellation { launcher.unregister() }
        }
    } catch (_: ActivityNotFoundException) {
        // Nothing can open the URL; ignore.
    }
}
