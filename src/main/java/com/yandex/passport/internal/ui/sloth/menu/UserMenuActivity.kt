package com.yandex.passport.internal.ui.sloth.menu

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.UserMenuFailed
import com.yandex.passport.internal.di.PassportDi
import app.logging.PassportLog
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.SocialProperties
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.SlothUiData
import kotlinx.coroutines.launch
import extensions.finishWith
import results.toActivityResult

internal class UserMenuActivity : AppCompatActivity() {

    lateinit var component: UserMenuComponent

    lateinit var globalComponent: PassportProcessGlobalComponent
    val viewModel: UserMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        PassportLog.d { "onCreate(savedInstanceState=" + savedInstanceState + ')' }

        // Fetched before super.onCreate, so it is already set when the base class callbacks run.
        globalComponent = PassportDi.getPassportProcessGlobalComponent()
        super.onCreate(savedInstanceState)


        // Missing extras or properties abort creation with an exception carrying the same message.
        val bundle =
            checkNotNull(intent.extras) { "no userMenuProperties provided" }

        val properties = checkNotNull(bundle.getParcelable<SocialProperties>("passport-show-user-menu-properties")) { "no userMenuProperties provided" }


        // The component needs this activity, the properties and their progress properties, so it
        // cannot be built earlier.
        component = globalComponent.createUserMenuActivityComponent(
            UserMenuDependencies(
                this,
                properties,
                properties.progressProperties
            )
        )

        component.uiController.let {
            setContentView(it.ui.view)
            val onRetry = UserMenuActivityLambda(this, 1)
            // show the menu frame with the retry button hidden until loading finishes
            with(it.ui.slab) {
                // Retry starts hidden; its text and click handler are set up now so a later error
                // only needs to reveal it.
                view.visibility = View.VISIBLE
                with(retryButton) {
                    visibility = View.GONE
                    setText(it.stringRepository.getErrorText(4))
                    setOnClickListener { onRetry.invoke() }
                }
            }
        }

        // Tied to the activity lifecycle, so loading, and the session's completion handler, end
        // when the activity is destroyed. The collectors of the session's commands, results and
        // the menu's picked items finish the activity with its result.
        lifecycleScope.launch {
            launch { loadUserMenu() }
            launch { StartCommandsCollector(viewModel.wishes, this@UserMenuActivity)() }
            launch { ResultCommandsCollector(viewModel.events, this@UserMenuActivity)() }
            launch { PerformerCommandsCollector(viewModel.results, this@UserMenuActivity)() }
        }
    }

    private suspend fun loadUserMenu() {
        // Suspends until the session is built and started.
        val uiState = viewModel.perform(component.params)
        with(component.uiController.ui) {
            // Content is bound before the menu is made visible, avoiding an empty frame.
            (slabProvider.slothComponent.value as SlothPresenter).handle(SlothUiData(uiState))

            with(slabProvider.slothComponent.value as SlothPresenter) {
                ui.view.visibility = View.VISIBLE
                // The loading slab is hidden only after the menu is shown.
                slab.view.visibility = View.GONE
            }
        }
    }

    fun handleError(error: String) =
        finishWith(UserMenuFailed(Throwable(error)).toActivityResult())

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
