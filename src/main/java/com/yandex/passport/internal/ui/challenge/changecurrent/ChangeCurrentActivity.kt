package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.properties.ProgressProperties
import kotlinx.coroutines.launch

/**
 * The change-current screen: started with the account's uid (Uid2.toBundle) and the progress
 * screen's ProgressProperties under "passport-progress-properties", it shows the progress screen
 * while the account's challenge runs and the account becomes the current one, then finishes with
 * RESULT_OK, or RESULT_CANCELED when either failed.
 */
class ChangeCurrentActivity : AppCompatActivity() {

    /** The progress screen's look (the activity component's ExperimentFactory case 5 reads it). */
    lateinit var progressProperties: ProgressProperties

    private val viewModel: ChangeCurrentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = requireNotNull(intent.extras) { "Bundle has no uid" }
        val uid = Uid2.fromBundle(extras)
        progressProperties = requireNotNull(extras.getParcelable("passport-progress-properties")) {
            "Bundle has no ProgressProperties"
        }
        val globalComponent = PassportDi.getPassportProcessGlobalComponent()
        val component = globalComponent.createSetCurrentAccountActivityComponent(this)
        setContentView(component.ui.view)
        (component.ui.view as ViewGroup).addView(component.loader.view)

        viewModel.componentBuilder = globalComponent.createSetCurrentAccountComponent()
        val state = viewModel.state ?: viewModel.createState(uid).also { viewModel.state = it }
        lifecycleScope.launch {
            setResult(if (state.result.await().result) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }
}
