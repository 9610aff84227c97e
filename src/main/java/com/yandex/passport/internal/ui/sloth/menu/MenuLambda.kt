/*
 * Runs one of several sloth tasks as a zero-argument function: building a SlothPresenter from menu
 * or AlmeVo dependencies, reading an activity's ViewModelStore, or sending an action to a web view
 * controller's callback. Each instance is fixed to one case at construction, and invoke casts
 * payload to that case's type, so a mismatched pairing fails with ClassCastException.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothActivity
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothConfig
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies
import com.yandex.passport.sloth.ui.webview.SlothWebViewController

import kotlin.jvm.internal.Lambda

/**
 * The SDK's sloth menu cases (the social and error-view cases 3-5 are [SocialMenuLambda]).
 * A zero-argument function whose behaviour is chosen by caseId; payload is the single captured
 * object each case casts to the type it needs.
 */
class MenuLambda : Lambda<Any?>, Function0<Any?> {

    val caseId: Int
    val payload: Any?

    constructor(caseId: Int, payload: Any?) : super(0) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * Yields the presenter for cases 0 and 2, the store for case 1, and Unit for case 6.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val menuDependencies = payload as MenuDependencies
            val factory = menuDependencies.dependenciesFactory
            val wishConsumer = menuDependencies.wishConsumer
            val slothUiSettings = menuDependencies.baseSlothUiSettings
            // MenuDependencies carries no web-view settings, so defaults are used here.
            val defaultParams = SlothWebViewSettings()
            val dependencies = SlothDependencies(
                factory.activity,
                factory.stringRepository,
                wishConsumer,
                factory.orientationLocker,
                factory.coroutineScopes,
                factory.debugInformationDelegate,
                factory.slothNetworkStatus,
                slothUiSettings,
                factory.applicationDetailsProvider,
                defaultParams,
            )
            SlothPresenter(dependencies, wishConsumer)
        }

        1 -> (payload as AlmeVoSlothActivity).viewModelStore

        2 -> {
            val params = payload as AlmeVoSlothConfig
            // Unlike case 0, the config's own factory assembles the dependencies.
            val dependencies = params.dependenciesFactory.createDependencies(params.wishConsumer, params.slothUiSettings)
            SlothPresenter(dependencies, params.wishConsumer)
        }

        6 -> {
            (payload as SlothWebViewController).callback.onAction(2)
            Unit
        }

        else -> throw AssertionError(caseId)
    }
}
