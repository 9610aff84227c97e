/*
 * Holds the services the host gives the web engine as mutable fields, each null until assigned. A
 * builder writes them and readers take them out later, and nothing in this class checks that any
 * field has been set.
 */
package com.yandex.passport.sloth.dependencies

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.sloth.AuthDelegate
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.IsEulaUrlFunction
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.internal.sloth.SlothAnalyticsReporter
import com.yandex.passport.internal.sloth.SlothAuthUseCases
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker

/**
 * What the host hands the web engine: filled by the SDK's SlothDependenciesBuilder, read by
 * DependencyProvider (by id) and the engine's service factory.
 */
internal class SlothDependencies {
    @JvmField var applicationContext: Context? = null
    @JvmField var coroutineDispatchers: CoroutineDispatchers? = null
    @JvmField var authDelegate: AuthDelegate? = null
    @JvmField var urlProvider: SlothAuthUseCases? = null
    @JvmField var baseUrlProvider: BaseUrlProvider? = null
    @JvmField var isEulaUrl: IsEulaUrlFunction? = null
    @JvmField var externalUrlChecker: SlothExternalUrlChecker? = null
    @JvmField var flags: SlothFlags? = null
    @JvmField var reportDelegate: ReportDelegate? = null
    @JvmField var uiLanguageProvider: LanguageProvider? = null
    @JvmField var webParamsProvider: SlothAnalyticsReporter? = null
}
