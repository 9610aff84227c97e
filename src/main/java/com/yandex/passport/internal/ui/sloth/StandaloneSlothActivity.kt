package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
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
        val params = intent?.extras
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

    companion object {
        private const val NO_RESULT_CODE = 0
    }
}
