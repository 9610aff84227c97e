package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.SocialReporter
import com.yandex.passport.internal.ui.domik.DomikErrors
import com.yandex.passport.internal.ui.social.SocialStep
import com.yandex.passport.internal.ui.social.SocialStepKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Encapsulates arbitrary logic required for social (or mailish) authentication entirely
 */
internal abstract class SocialAuthenticatorViewModel(
        val loginProperties: LoginProperties,
        val configuration: SocialConfiguration,
        state: Bundle?,
        val isRelogin: Boolean,
        val upgradedAccount: Any?,
        val socialReporter: SocialReporter
) : ViewModel() {

    private val errors = DomikErrors()

    /**
     * Some details about the state of authentication *process*
     * WARNING: it is *NOT* autorization state, WARNING
     */
    private val _state = MutableStateFlow<SocialStep>(SocialStepKind.SECOND)
    val state = _state.asStateFlow()


    /**
     * Authorization starts only on a fresh start; an instance restored from a saved Bundle must
     * not restart it. This runs from the base constructor, before subclass property initializers,
     * so overrides cannot rely on their own fields here.
     */
    init {
        if (state == null)
            startAuthorization()
    }

    abstract fun startAuthorization()


    /**
     * Implement it in order to handle callbacks. fragment/activity result optained from android, not directly from social networks
     */
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)


    /**
     * Optional stuff
     */
    open fun onRestoreState(bundle: Bundle) {}

    open fun onSaveState(outState: Bundle) {}


    /**
     * The block receives the current step and returns the next one; resetState ignores the current
     * step and always sets THIRD.
     */
    private inline fun setState(block: SocialStep.() -> SocialStep) {
        _state.value = state.value.block()
    }

    fun resetState() {
        setState {
            SocialStepKind.THIRD
        }
    }
}
