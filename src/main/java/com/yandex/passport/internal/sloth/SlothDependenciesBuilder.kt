/*
 * Assembles a SlothDependencies container from the delegates, providers and flags passed to the
 * constructor. Each createDependencies call builds a fresh container and copies the references
 * into it. The auth mode in it reflects the flag value at call time.
 */
package com.yandex.passport.internal.sloth

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.domik.webam.WebAmAuthMode
import com.yandex.passport.sloth.data.SlothAuthMode
import com.yandex.passport.sloth.dependencies.SlothDependencies
import com.yandex.passport.sloth.dependencies.SlothFlags

internal class SlothDependenciesBuilder(
    private val context: Context,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val authDelegate: AuthDelegate,
    private val urlProviderImpl: SlothAuthUseCases,
    private val baseUrlProvider: BaseUrlProvider,
    private val webAmEulaSupport: WebAmEulaSupport,
    private val flagRepository: FlagRepository,
    private val reportDelegate: ReportDelegate,
    private val uiLanguageProvider: LanguageProvider,
    private val webParamsProvider: SlothAnalyticsReporter,
    private val slothExternalUrlChecker: SlothExternalUrlChecker
){
    fun createDependencies(): SlothDependencies {
        return SlothDependencies().apply{
            // The application context is stored instead of the injected one, so the container does
            // not keep a shorter-lived context such as an activity alive.
            this.applicationContext = context.applicationContext
            // The this@SlothDependenciesBuilder label is needed because, inside apply, the bare
            // name resolves to the SlothDependencies property being assigned.
            this.coroutineDispatchers = this@SlothDependenciesBuilder.coroutineDispatchers
            this.authDelegate = this@SlothDependenciesBuilder.authDelegate
            this.urlProvider = urlProviderImpl
            this.baseUrlProvider = this@SlothDependenciesBuilder.baseUrlProvider
            // The bound method reference is wrapped in IsEulaUrlFunction, so every check goes to
            // the WebAmEulaSupport instance held here.
            this.isEulaUrl = IsEulaUrlFunction(webAmEulaSupport::isEulaUrl)
            this.externalUrlChecker = slothExternalUrlChecker
            // Maps the configured web AM mode to the sloth one
            this.flags = SlothFlags(
                when (flagRepository[Flags.WEB_AM_AUTH_MODE]) {
                    WebAmAuthMode.PORTAL -> SlothAuthMode.Portal
                    WebAmAuthMode.NEOPHONISH -> SlothAuthMode.Neophonish
                    WebAmAuthMode.DOREGISH -> SlothAuthMode.Doregish
                    WebAmAuthMode.NOTHING -> SlothAuthMode.Nothing
                }
            )
            this.reportDelegate = this@SlothDependenciesBuilder.reportDelegate
            this.uiLanguageProvider = this@SlothDependenciesBuilder.uiLanguageProvider
            this.webParamsProvider = this@SlothDependenciesBuilder.webParamsProvider
        }
    }
}
