package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.PassportActivity
import kotlinx.coroutines.launch

/**
 * The SDK's entry activity (RouterIntentFactory builds its intents): its global router turns the
 * intent into a route, the route's activity is started for a result, and that result is this
 * activity's result.
 */
internal class GlobalRouterActivity : PassportActivity() {

    private val customBackground by lazy(RouterLazyFactory(this, 0))

    val loginProperties: LoginProperties? by lazy { RouterLazyFactory(this, 1)() as LoginProperties? }

    val globalRouter: Lazy<GlobalRouterViewModel> = ViewModelLazy(
        GlobalRouterViewModel::class,
        { RouterLazyFactory(this, 3)() as ViewModelStore },
        { RouterLazyFactory(this, 2)() as ViewModelProvider.Factory },
    )

    val ui by lazy { RouterLazyFactory(this, 4)() as ConstraintClickListener }

    private val lifecycleCallbacks = GlobalRouterLifecycleCallbacks(this)

    /** Starts a route's activity; its result finishes this activity with the same result. */
    val routeLauncher = registerForActivityResult(RouteActivityContract) { result ->
        setResult(result.resultCode, result.data)
        finish()
    }

    fun isCustomBackgroundEnabled(): Boolean = customBackground as Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.view)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        lifecycleScope.launch { collectRoutes() }
        // A recreated activity keeps the route it started.
        if (savedInstanceState == null) {
            lifecycleScope.launch { routeIntent() }
        }
    }

    /** Suspends until the router's route flow completes, passing each route to a RouteCollector. */
    private suspend fun collectRoutes() {
        globalRouter.value.routes.collect(RouteCollector(this))
    }

    /** Hands the activity's current intent to the lazily held global router. */
    private suspend fun routeIntent() {
        globalRouter.value.handleIntent(intent)
    }

    override fun onDestroy() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onDestroy()
    }
}

/**
 * The activity of a route: the login road sign opens the bouncer (sign-in screen) over this
 * activity with the route's extras (GlobalRouterLifecycleCallbacks watches it there).
 */
internal object RouteActivityContract : ActivityResultContract<RouteData, ActivityResult>() {

    override fun createIntent(context: Context, input: RouteData): Intent = when (input.roadSign) {
        RoadSign.LOGIN -> Intent(context, BouncerActivity::class.java).putExtras(input.bundle)
        else -> throw IllegalStateException("No activity for ${input.roadSign} in this build")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
