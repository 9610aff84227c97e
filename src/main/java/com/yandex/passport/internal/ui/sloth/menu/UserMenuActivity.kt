package com.yandex.passport.internal.ui.sloth.menu

import N4.T
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.FailedResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.SocialProperties
import kotlinx.coroutines.launch
import app.core4.E
import app.security.n0

class UserMenuActivity : j.i_2() {

    lateinit var component: UserMenuComponent

    lateinit var globalComponent: PassportProcessGlobalComponent
    val viewModel: UserMenuViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (R4.a_2.a.isEnabled) {
            R4.a_2.c(
                2,
                null,
                8,
                "onCreate(savedInstanceState=" + savedInstanceState + ')'
            )
        }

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
            setContentView(it.ui.o())
            val onRetry = UserMenuActivityLambda(this, 1)
            // show the menu frame with the retry button hidden until loading finishes
            with(it.ui.slab) {
                // Retry starts hidden; its text and click handler are set up now so a later error
                // only needs to reveal it.
                o().visibility = View.VISIBLE
                with(retryButton) {
                    visibility = View.GONE
                    text = it.stringRepository.getErrorText(4)
                    E(this) { onRetry.invoke() }
                }
            }
        }

        // Tied to the activity lifecycle, so loading, and the session's completion handler, end
        // when the activity is destroyed.
        lifecycleScope.launch {
            loadUserMenu()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun showError(activity: UserMenuActivity, error: String) =
            activity.n0(T(FailedResult(Throwable(error))))
    }
}
