package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.ui.PassportActivity
import com.yandex.passport.internal.util.PassportUtils
import kotlinx.coroutines.launch

/**
 * The sign-in screen (the global router starts it for the login road sign): its view model runs the
 * bouncer store, its component (BouncerDependencies -> BouncerComponent) renders the store's states
 * into slabs (account list, loading, error, web) and sends the screen's wishes back.
 */
internal class BouncerActivity : PassportActivity() {

    val globalComponent: PassportProcessGlobalComponent by lazy { PassportDi.processGlobalComponent() }

    private val timeTracker = EventTimer()

    val viewModel: BouncerViewModel by ViewModelLazy(
        BouncerViewModel::class,
        { ActivityViewModelProvider(this, 1)() as ViewModelStore },
        { ActivityViewModelProvider(this, 0)() as ViewModelProvider.Factory },
    )

    lateinit var component: BouncerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        extras?.classLoader = PassportUtils::class.java.classLoader
        val properties = extras?.getParcelable<LoginProperties>(LoginProperties.KEY)
        val dependencies = BouncerDependencies(
            this,
            timeTracker,
            properties,
            globalComponent.properties,
            properties?.visualProperties?.progressProperties ?: ProgressProperties(com.yandex.passport.api.NoneUserInfo, com.yandex.passport.api.Fixed2AccountData, com.yandex.passport.api.NoneSocialInfo),
        )
        component = globalComponent.createLoginActivityComponent(dependencies)
        setContentView(component.ui.view)
        lifecycleScope.launch { PropertiesInitJob(this@BouncerActivity, dependencies).invoke() }
        lifecycleScope.launch { ModelObserverJob(this@BouncerActivity).invoke(this) }
        // A recreated activity keeps the store's state; only a new one opens with the properties.
        if (savedInstanceState == null && properties != null) {
            lifecycleScope.launch { WishDispatchJob(this@BouncerActivity, properties).invoke() }
        }
    }
}
