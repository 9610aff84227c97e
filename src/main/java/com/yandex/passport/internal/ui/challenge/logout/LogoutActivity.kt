package com.yandex.passport.internal.ui.challenge.logout

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.properties.ProgressProperties
import kotlinx.coroutines.launch

/**
 * The logout screen (AutoLoginContract case 7 starts it with the account's LogoutProperties and
 * the LogoutBehaviour): the progress screen stays while the account's challenge runs and the
 * account is logged out, then it finishes with RESULT_OK, or RESULT_CANCELED when the challenge
 * or the logout failed (the caller reads the bare result code).
 */
class LogoutActivity : AppCompatActivity() {

    /** The progress screen's look (the activity component's ExperimentFactory case 6 reads it). */
    lateinit var progressProperties: ProgressProperties

    private val viewModel: LogoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = requireNotNull(intent.extras) { "Bundle has no LogoutProperties" }
        extras.classLoader = LogoutProperties::class.java.classLoader
        val properties = requireNotNull(extras.getParcelable<LogoutProperties>("passport-logout-properties")) {
            "Bundle has no LogoutProperties"
        }
        progressProperties = properties.progressProperties
        val globalComponent = PassportDi.getPassportProcessGlobalComponent()
        val component = globalComponent.createLogoutActivityComponent(this)
        setContentView(component.ui.view)
        (component.ui.view as ViewGroup).addView(component.loader.view)

        viewModel.componentBuilder = globalComponent.createLogoutComponent()
        viewModel.behaviour = extras.getSerializable("passport-logout-behaviour") as LogoutBehaviour
        val state = viewModel.state ?: viewModel.createState(properties.uid).also { viewModel.state = it }
        lifecycleScope.launch {
            setResult(if (state.result.await().result) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }
}
