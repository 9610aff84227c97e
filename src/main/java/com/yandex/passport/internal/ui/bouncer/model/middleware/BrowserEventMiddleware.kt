package com.yandex.passport.internal.ui.bouncer.model.middleware

import android.app.Activity
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter
import com.yandex.passport.internal.ui.bouncer.model.ClientTokenRequired
import com.yandex.passport.internal.ui.bouncer.model.ErrorResult
import com.yandex.passport.internal.ui.bouncer.model.ExceptionResult
import com.yandex.passport.internal.ui.bouncer.model.LoginAction
import com.yandex.passport.internal.ui.bouncer.model.OnResultAction
import com.yandex.passport.internal.ui.bouncer.model.ProcessFallbackResultAction
import com.yandex.passport.internal.ui.bouncer.model.SuccessResult
import com.yandex.passport.internal.ui.domik.DomikResult
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mvi.ActionMiddleware

/**
 * Processes what the fallback (legacy) sign-in screen handed back (written from its callers: the
 * component builds it on the bouncer's events in the fallback-result place): an OK with the domik
 * result becomes the bouncer's success, with the phone number the events' saver kept, and goes on
 * to its client token unless the result brought one; a failure (code 13) ends with its exception,
 * any other answer is an error result.
 */
internal class BrowserEventMiddleware(
    private val events: BrowserEventReporter,
) : ActionMiddleware<BouncerAction> {

    override fun process(actions: Vd.V_2<BouncerAction>): Vd.i_2<BouncerAction> =
        actions.filterIsInstance<ProcessFallbackResultAction>().map { action ->
            val extras = action.data?.extras?.also { it.classLoader = DomikResult::class.java.classLoader }
            @Suppress("DEPRECATION")
            val domikResult = extras?.getParcelable<DomikResult>(DomikResult.KEY_DOMIK_RESULT)
            if (action.code == 13) {
                @Suppress("DEPRECATION")
                val exception = action.data?.extras?.getSerializable("exception") as? Exception
                OnResultAction(exception?.let { ExceptionResult(it) } ?: ErrorResult("ProcessFallbackResultMiddleware", "No exception in fallback"))
            } else if (action.code != Activity.RESULT_OK || domikResult == null) {
                OnResultAction(ErrorResult("BrowserEventMiddleware", "Fallback finished with code ${action.code}"))
            } else {
                // The domik result's login action is the code 1..7 of LoginAction's values.
                val success = SuccessResult(
                    masterAccount = domikResult.masterAccount,
                    clientToken = domikResult.clientToken,
                    loginAction = LoginAction.fromCode(domikResult.loginAction),
                    paymentAuthArguments = domikResult.paymentAuthArguments,
                    additionalActionResponse = domikResult.additionalActionResponse,
                    phoneNumber = events.additionalInfoSaver.phoneNumber,
                    skipFinishRegistrationActivities = domikResult.filteredFlags,
                )
                if (success.clientToken == null) ClientTokenRequired(success) else OnResultAction(success)
            }
        }
}
