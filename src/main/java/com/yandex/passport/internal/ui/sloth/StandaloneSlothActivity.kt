package com.yandex.passport.internal.ui.sloth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.data.SlothParams
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts a sloth session outside the bouncer flow; it needs launch extras to start.
 */
internal class StandaloneSlothActivity : AppCompatActivity() {
    lateinit var component: SlothUiContract

    val viewModel by viewModels<SlothViewModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalComponent = PassportDi.passportProcessGlobalComponent
        // Starting without extras is a programming error, so it fails fast instead of showing an
        // empty screen.
        val params = SlothParamsHandoff.params(intent)
            ?: error("no extras data")
        
        val rootScopeComponent = globalComponent.createStandaloneSlothComponent(StandaloneSlothDependencies(activity = this, params = params))
        component = rootScopeComponent
        
        // The component must be assigned before the coroutines start, because initUi reads
        // component.params and component.ui.
        setContentView(rootScopeComponent.ui.root())
        
        lifecycleScope.launch {
            subscribeEvents()
        }
    }

    private suspend fun subscribeEvents() {
        // The three collectors share one scope, so if any of them throws, its siblings are
        // cancelled as well.
        coroutineScope {
            launch {
                initUi(this@StandaloneSlothActivity)
            }
            launch {
                collectResultEvents()
            }
            launch {
                collectScreenEvents()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) SlothParamsHandoff.release(intent)
    }

    companion object {
        private const val NO_RESULT_CODE = 0

        fun createIntent(context: Context, params: SlothParams): Intent =
            SlothParamsHandoff.createIntent(context, StandaloneSlothActivity::class.java, params)
    }
}
