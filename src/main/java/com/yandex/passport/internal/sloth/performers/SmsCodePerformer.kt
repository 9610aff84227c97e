/*
 * Waits for an SMS code by listening for a local broadcast, starting the SMS retriever and
 * suspending until the broadcast delivers the code. The receiver is unregistered once the wait
 * ends, whether by a code or by cancellation.
 */
package com.yandex.passport.internal.sloth.performers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.analytics.WebAmAnalytics
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper
import com.yandex.passport.sloth.command.CommandErrorCode
import com.yandex.passport.sloth.command.CommandExecutor
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.MapResult
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

class SmsCodePerformer(
    val context: Context,
    val smsRetrieverHelper: SmsRetrieverHelper,
    private val reporter: WebAmAnalytics,
    private val coroutineScopes: CoroutineScopeProvider
) : CommandExecutor<Unit> {

    /**
     * Created on first use and reused by later executions.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(context)
    }

    override suspend fun execute(
        params: SlothParams,
        argument: Unit,
    ): D4.c_2<CommandResult, CommandErrorCode> {
        // With the caller's Job as parent, cancelling the calling coroutine also cancels the wait,
        // which in turn runs the unregister handler below.
        val result = CompletableDeferred<D4.c_2<CommandResult, CommandErrorCode>>(coroutineContext[Job])

        // Only the first broadcast completes the result, so later ones change nothing; a missing
        // code extra is sent as null.
        val receiver = H5.d_2 { intent: Intent ->
            result.complete(D4.a_2(MapResult(mapOf("code" to intent.getStringExtra("code")))))
        }

        // The receiver is registered before the retriever starts, so a code that arrives right
        // after the start still reaches it.
        localBroadcastManager.registerReceiver(
            receiver,
            IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED")
        )
        smsRetrieverHelper.startSmsRetriever()

        // The receiver lives only until the awaited result is completed or cancelled
        result.invokeOnCompletion {
            localBroadcastManager.unregisterReceiver(receiver)
        }

        return result.await()
    }
}
