package com.yandex.passport.internal.ui.sloth.authsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.sloth.SlothParamsHandoff
import androidx.core.os.bundleOf
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.sloth.SlothEffect
import com.yandex.passport.sloth.SlothMessage
import kotlinx.coroutines.flow.Flow
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.launch

/**
 * The auth SDK's sloth screen: builds its component from the session's params, shows the sloth UI
 * and runs the session in [viewModel]; the session's effects and results end the screen with the
 * result AutoLoginContract case 9 reads (a token, a relogin, an account choice, a failure, a close).
 */
internal class AuthSdkSlothActivity : AppCompatActivity() {

    lateinit var component: AuthSdkSlothComponent

    val viewModel: Lazy<AuthSdkSlothViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The params live in this process only; a screen restored without them has nothing to show.
        val params = SlothParamsHandoff.params(intent) ?: run {
            finish()
            return
        }
        component = PassportDi.getPassportProcessGlobalComponent()
            .createAuthSdkSlothComponent(AuthSdkSlothDependencies(this, params))
        setContentView(component.ui.createView().ui.view)

        lifecycleScope.launch { collectEvents(viewModel.value.wishes) }
        lifecycleScope.launch { collectErrors(viewModel.value.events) }
        lifecycleScope.launch { sessionStart() }
    }

    suspend fun sessionStart() {
        val params = component.params
        // Suspends until the session is built and started, then passes its action handler to the UI.
        val authSdkPerform = viewModel.value.perform(params)
        component.ui.createView().handle(SlothUiData(authSdkPerform))
    }

    suspend fun collectEvents(events: Flow<SlothEffect>) {
        // Mode 0 makes the collector treat items as SlothEffect.
        events.collect(AuthSdkEventCollector(this, 0))
    }

    suspend fun collectErrors(results: Flow<SlothMessage>) {
        // Mode 1 makes the collector treat items as SlothMessage.
        results.collect(AuthSdkEventCollector(this, 1))
    }

    /** Ends the screen with [result] in the form AutoLoginContract case 9 parses back. */
    fun finishWithResult(result: AuthSdkResult) {
        val (code, data) = when (result) {
            is SuccessResult -> RESULT_OK to bundleOf(
                "passport-result-token" to result.accessToken,
                "passport-result-token-type" to result.tokenType,
                "passport-result-expires-in" to result.expiresIn,
            )
            is Relogin -> 392 to uidData(result.selectedUid)
            is ChooseAccount -> 666 to uidData(result.challengeUid)
            is FailedWithException -> 13 to bundleOf("exception" to result.throwable)
            else -> RESULT_CANCELED to null
        }
        setResult(code, data?.let { Intent().putExtras(it) })
        finish()
    }

    private fun uidData(uid: Uid2) =
        bundleOf("passport-result-environment" to uid.environment.id, "passport-result-uid" to uid.value)

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) SlothParamsHandoff.release(intent)
    }

    companion object {
        fun createIntent(context: Context, params: SlothParams): Intent =
            SlothParamsHandoff.createIntent(context, AuthSdkSlothActivity::class.java, params)
    }
}
