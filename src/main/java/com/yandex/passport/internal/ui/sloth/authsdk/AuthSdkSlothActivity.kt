package com.yandex.passport.internal.ui.sloth.authsdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.sloth.SlothParamsHandoff
import com.yandex.passport.sloth.SlothIdle
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.launch

/**
 * The auth SDK's sloth screen: builds its component from the session's params, shows the sloth UI
 * and runs the session in [viewModel]; the session's close ends the screen.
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

        lifecycleScope.launch {
            viewModel.value.events.collect { result ->
                if (result == SlothIdle.SECONDARY) finish()
            }
        }
        lifecycleScope.launch {
            val uiState = viewModel.value.perform(params)
            component.ui.createView().handle(SlothUiData(uiState))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) SlothParamsHandoff.release(intent)
    }

    companion object {
        fun createIntent(context: Context, params: SlothParams): Intent =
            SlothParamsHandoff.createIntent(context, AuthSdkSlothActivity::class.java, params)
    }
}
