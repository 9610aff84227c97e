/*
 * Hosts a sloth session outside other flows. It takes SlothParams from the launching intent
 * through SlothParamsHandoff and builds a standalone component from this activity and those
 * params. It then shows the component's UI root. In lifecycleScope it runs three tasks side by
 * side: starting the session and handing its state to the presenter, and collecting result events
 * and screen events. Terminal events finish the activity, with or without a result, while
 * unsupported events throw. The handed-off params are released only when the activity is
 * finishing.
 */
package com.yandex.passport.internal.ui.sloth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.api.AuthSdkApiFailedWithException
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.api.exception.ErrorsException
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.Dismiss
import com.yandex.passport.sloth.Relogin
import com.yandex.passport.sloth.SamlSsoAuth
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.SocialAuth
import com.yandex.passport.sloth.StorePhoneNumber
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothUiData
import extensions.finishWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mappers.internal
import results.toActivityResult

internal class StandaloneSlothActivity : AppCompatActivity() {
    lateinit var component: SlothUiContract

    val viewModel by viewModels<SlothViewModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalComponent = PassportDi.passportProcessGlobalComponent
        // With no params in the handoff, error() throws IllegalStateException and the activity
        // never builds its component.
        val params = SlothParamsHandoff.params(intent)
            ?: error("no extras data")
        
        val rootScopeComponent = globalComponent.createStandaloneSlothComponent(StandaloneSlothDependencies(activity = this, params = params))
        component = rootScopeComponent
        
        // The component's UI root is set as content before any session state arrives, so initUi
        // can render into it later.
        setContentView(rootScopeComponent.ui.root())
        
        lifecycleScope.launch {
            subscribeEvents()
        }
    }

    private suspend fun subscribeEvents() {
        // coroutineScope returns only after all three children end. Any throw in one child cancels
        // the other two and rethrows here.
        coroutineScope {
            launch {
                initUi()
            }
            launch {
                collectResultEvents()
            }
            launch {
                collectScreenEvents()
            }
        }
    }

    private suspend fun initUi() {
        val params = component.params
        val uiState = viewModel.initSession(
            params = params
        )
        // The first read of uiLazy builds the presenter, which then renders the state from
        // initSession.
        component.ui.slabProvider.uiLazy.value.handle(SlothUiData(uiState))
    }

    private suspend fun collectResultEvents(): Unit = viewModel.resultEvents.collect { result ->
        when(result) {
            is Dismiss -> {
                // Dismiss ends the activity with result code 666 and no data intent.
                setResult(666)
                finish()
            }
            is DeleteAccountAuth,
            is Relogin,
            is SocialAuth,
            is SamlSsoAuth,
            is StorePhoneNumber -> throw UnsupportedOperationException("$result is not supported at standalone sloth")
        }
    }

    private suspend fun collectScreenEvents(): Unit = viewModel.screenEvents.collect { screenData ->
        when(screenData) {
            // A SECONDARY idle screen finishes without setting a result, leaving the default
            // result in place.
            SlothIdle.SECONDARY -> finish()
            is SlothErrorResult -> {
                // The screen's errors are wrapped into one ErrorsException and returned as a
                // failed activity result.
                val exception = ErrorsException.from(screenData.errors)
                finishWith(AuthSdkApiFailedWithException(exception).toActivityResult())
            }
            is SlothLoginResult -> {
                val uid = screenData.uid.internal
                // The activity result carries the uid only (PassportResults.parseLoginResult reads it).
                finishWith(AuthSdkApiSuccess(uid, null, null, null, screenData.additionalActionResponse, null).toActivityResult())
            }
            // A PRIMARY idle screen shows a modal error dialog. It cannot be cancelled, so only
            // its button finishes the activity.
            SlothIdle.PRIMARY -> {
                AlertDialog.Builder(this).apply {
                    setMessage(R.string.passport_fatal_error_dialog_text)
                    setTitle(R.string.passport_error_unknown)
                    setCancelable(false)
                    setPositiveButton(R.string.passport_fatal_error_dialog_button) { _, _ ->
                        finish()
                    }
                    create().show()
                }
            }
            else -> throw UnsupportedOperationException("$screenData is not supported at standalone sloth")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Params are released only when the activity is really finishing. A recreation, such as a
        // rotation, still finds them under the same intent.
        if (isFinishing) SlothParamsHandoff.release(intent)
    }

    companion object {
        private const val NO_RESULT_CODE = 0

        /**
         * Builds the launch intent and registers params with SlothParamsHandoff, where onCreate
         * later reads them.
         */
        fun createIntent(context: Context, params: SlothParams): Intent =
            SlothParamsHandoff.createIntent(context, StandaloneSlothActivity::class.java, params)
    }
}
