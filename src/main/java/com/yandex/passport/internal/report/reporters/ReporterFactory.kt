package com.yandex.passport.internal.report.reporters

import android.app.Activity
import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineScopeProvider
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.ReportDelegate
import com.yandex.passport.internal.sloth.SlothExternalUrlChecker
import com.yandex.passport.internal.sloth.WebAmEulaSupport
import com.yandex.passport.internal.sloth.performers.almevo.AlmeVoEventSender
import com.yandex.passport.internal.sloth.performers.almevo.SetPopupSizePerformer
import com.yandex.passport.internal.sso.SsoAccountsProvider
import com.yandex.passport.internal.sso.SsoEnabledChecker
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder
import com.yandex.passport.internal.ui.bouncer.sloth.SlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothColors
import com.yandex.passport.internal.ui.common.RoundaboutProgressLayout
import com.yandex.passport.internal.ui.common.web.WebViewScreen
import com.yandex.passport.internal.ui.lang.ContextLocaleProvider
import com.yandex.passport.common.ui.lang.LanguageProvider
import com.yandex.passport.internal.ui.bouncer.WishDispatcher
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenLayout
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenPresenter
import com.yandex.passport.internal.ui.bouncer.loading.BackButtonLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingView
import com.yandex.passport.internal.ui.bouncer.loading.LoadingView2
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialogHelper
import com.yandex.passport.internal.ui.bouncer.roundabout.LogoHolder
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AvatarAccountItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.RoundaboutItemDelegate
import com.yandex.passport.internal.ui.bouncer.sloth.SlothWishHandler
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoViewModel
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import javax.inject.Provider

/**
 * The component's factories of the bindings built from two dependencies; [id] picks the binding,
 * as the component names it, and the providers must give the types that binding's constructor
 * takes, first then second.
 */
class ReporterFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val id: Int
) : Provider<Any?> {

    override fun get(): Any? = when (id) {
        0 -> AuthEventReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        2 -> BadgeFeatureReporter(firstProvider.get() as EventReporter, secondProvider.get() as FeatureFlags)
        4 -> WebAmEulaSupport(firstProvider.get() as Context, secondProvider.get() as PassportProperties2)
        5 -> SlothExternalUrlChecker(firstProvider.get() as PassportProperties2, secondProvider.get() as ConfigStorage)
        6 -> ReportDelegate(firstProvider.get() as MetricaEventReporter, secondProvider.get() as FeatureFlags)
        9 -> SetPopupSizePerformer(firstProvider.get() as AlmeVoEventSender, secondProvider.get() as FlagRepository)
        // The SSO accounts provider (the SSO applications' resolver the component names).
        11 -> SsoAccountsProvider(firstProvider.get() as Context, secondProvider.get() as com.yandex.passport.internal.analytics.EventReporter)
        12 -> SsoEnabledChecker(firstProvider.get() as PassportProperties2, secondProvider.get() as FlagRepository)
        // The bouncer's slabs, each on its UI (or the activity) and the wish source, as the component's readers take them.
        13 -> ErrorScreenPresenter(firstProvider.get() as ErrorScreenLayout, secondProvider.get() as WishDispatcher)
        14 -> BackButtonLoadingBinder(firstProvider.get() as LoadingView2, secondProvider.get() as WishDispatcher)
        15 -> LinearLoadingBinder(firstProvider.get() as LinearLoadingView, secondProvider.get() as WishDispatcher)
        16 -> ConnectivityStateHolder(firstProvider.get() as Activity, secondProvider.get() as CoroutineScopeProvider)
        19 -> DeleteAccountDialogHelper(firstProvider.get() as Activity, secondProvider.get() as WishDispatcher)
        20 -> LogoHolder(firstProvider.get() as Activity, secondProvider.get() as LanguageProvider)
        // The roundabout's add-account row and child-account row.
        21 -> RoundaboutItemDelegate(firstProvider.get() as Activity, secondProvider.get() as WishDispatcher)
        22 -> AvatarAccountItem(firstProvider.get() as Activity, secondProvider.get() as WishDispatcher)
        // The sloth screens' UI settings, on the default colors.
        23 -> SlothDependencies(firstProvider.get() as ProgressProperties, SlothColors(), secondProvider.get() as PassportProperties2)
        24 -> SlothWishHandler(firstProvider.get() as Activity, secondProvider.get() as WishDispatcher)
        // The challenge screens' loading and web view UIs, on the screen's activity and progress look.
        25 -> RoundaboutProgressLayout(firstProvider.get() as Activity, secondProvider.get() as ProgressProperties)
        26 -> WebViewScreen(firstProvider.get() as Activity, secondProvider.get() as ProgressProperties)
        27 -> ContextLocaleProvider(firstProvider.get() as Context, secondProvider.get() as LocaleHelper)
        28 -> AlmeVoViewModel(firstProvider.get() as GetAuthorizationUrlUseCase, secondProvider.get() as LanguageProvider)
        else -> throw AssertionError(id)
    }
}
