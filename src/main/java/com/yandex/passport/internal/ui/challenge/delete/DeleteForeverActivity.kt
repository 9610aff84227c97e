package com.yandex.passport.internal.ui.challenge.delete

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.api.AuthSdkApiSuccess
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.sloth.SlothViewModel
import com.yandex.passport.sloth.DeleteAccountAuth
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalUrlResult
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The delete-forever screen (AutoLoginContract case 6 starts it with the account's
 * DeleteAccountProperties under "passport-delete-account-properties"): the account's challenge
 * runs (DeleteChallengeController), and the screen follows the controller's events: the delete
 * page in the web slab or the sloth page, the phonish account's confirmation, a page to open
 * outside; the deletion's result finishes it with RESULT_OK (the account is deleted) or
 * RESULT_CANCELED.
 */
class DeleteForeverActivity : AppCompatActivity() {

    /** The screen's properties (the activity component's DeleteForeverProvider reads them). */
    lateinit var deleteAccountProperties: DeleteAccountProperties

    /** The progress screen's look (DeleteForeverProvider case 0 reads it). */
    lateinit var progressProperties: ProgressProperties

    lateinit var component: DeleteForeverComponent

    private val viewModel: DeleteChallengeViewModel by ViewModelLazy(
        DeleteChallengeViewModel::class,
        { ActivityStoreProvider(this, 1)() as ViewModelStore },
        { ActivityStoreProvider(this, 0)() as ViewModelProvider.Factory },
    )

    private val slothViewModel: SlothViewModel by ViewModelLazy(
        SlothViewModel::class,
        { ActivityStoreProvider(this, 1)() as ViewModelStore },
        { ActivityStoreProvider(this, 0)() as ViewModelProvider.Factory },
    )

    /** Whether the sloth page is the content already (it is set once). */
    private var slothShown = false

    /** The running sloth page and its event collectors (one at a time). */
    private var slothJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = requireNotNull(intent.extras) { "Bundle has no DeleteAccountProperties" }
        extras.classLoader = DeleteAccountProperties::class.java.classLoader
        deleteAccountProperties = requireNotNull(extras.getParcelable("passport-delete-account-properties")) {
            "Bundle has no DeleteAccountProperties"
        }
        progressProperties = deleteAccountProperties.progressProperties
        val globalComponent = PassportDi.getPassportProcessGlobalComponent()
        component = globalComponent.createDeleteForeverActivityComponent(this)
        setContentView(component.ui.view)
        (component.ui.view as ViewGroup).addView(component.loader.view)

        viewModel.componentBuilder = globalComponent.createDeleteForever()
        val state = viewModel.state ?: viewModel.createState(deleteAccountProperties.uid).also { viewModel.state = it }
        lifecycleScope.launch { repeatOnCreated() }
        lifecycleScope.launch {
            viewModel.controller.resultFlow.collect { open ->
                component.webSlab.bind(open.data)
                (component.ui.view as ViewGroup).run {
                    removeAllViews()
                    addView(component.webSlab.getItemHolder().view)
                }
            }
        }
        lifecycleScope.launch { state.result.await() }
    }

    suspend fun repeatOnCreated() {
        // Collection restarts each time the activity reaches CREATED and is cancelled when it
        // drops below it, so events are not handled after destruction.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.controller.eventFlow.collect(::handleEvent)
        }
    }

    suspend fun runSlothUi() {
        // The session is started before the presenter is touched, so the UI updates only once
        // it is there.
        val uiState = slothViewModel.initSession(component.slothParams)
        component.deleteForeverSlothUi.createView().handle(SlothUiData(uiState))
    }

    /**
     * The delete page's outcomes as the deletion's controller takes them: the page's account
     * deletion, a page to open outside, an error (a relogin) or its close (no deletion).
     */
    suspend fun collectSlothEvents() = coroutineScope {
        launch {
            slothViewModel.resultEvents.collect { effect ->
                if (effect is DeleteAccountAuth) viewModel.controller.onChallengeEvent(DeleteForeverIdleState.Success)
            }
        }
        launch {
            slothViewModel.screenEvents.collect { message ->
                when (message) {
                    is SlothExternalUrlResult ->
                        viewModel.controller.onChallengeEvent(OpenExternalAuthUrl(message.url, message.isAuthUrlRequired))
                    is SlothErrorResult -> viewModel.controller.onChallengeEvent(DeleteForeverIdleState.Failure)
                    SlothIdle.SECONDARY -> viewModel.controller.onChallengeEvent(DeleteForeverIdleState.Loading)
                }
            }
        }
    }

    private fun handleEvent(event: DeleteForeverEvent) {
        when (event) {
            is DeleteResult -> {
                setResult(if (event.result is AuthSdkApiSuccess) RESULT_OK else RESULT_CANCELED)
                finish()
            }
            is OpenExternalUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url.value)))
            DeleteForeverSubmitEvent.Instance -> AlertDialog.Builder(this)
                .setMessage(R.string.passport_phonish_permanent_deletion_alert_text)
                .setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title) { _, _ ->
                    viewModel.viewModelScope.launch { viewModel.controller.processDeleteResult() }
                }
                .setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title) { _, _ ->
                    setResult(RESULT_CANCELED)
                    finish()
                }
                .setCancelable(false)
                .show()
            DeleteForeverRetryEvent.Instance -> {
                if (!slothShown) {
                    setContentView(component.deleteForeverSlothUi.createView().ui.view)
                    slothShown = true
                }
                slothJob?.cancel()
                slothJob = lifecycleScope.launch {
                    launch { runSlothUi() }
                    collectSlothEvents()
                }
            }
            // A relogin and a cancel end the screen without deleting the account.
            else -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
