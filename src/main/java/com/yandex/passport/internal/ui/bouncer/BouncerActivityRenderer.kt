package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import javax.inject.Provider

/**
 * The bouncer screen's slabs (BouncerSlabs) as the bouncer's component builds them
 * (BouncerRendererFactory): each slab comes from its provider.
 */
internal class BouncerActivityRenderer(
    activity: Activity,
    slothSlab: Provider<*>,
    ui: BouncerActivityUi,
    wishSource: BouncerWishSource,
    roundaboutSlab: Provider<*>,
    loadingSlab: Provider<*>,
    loadingWithBackgroundSlab: Provider<*>,
    errorSlab: Provider<*>,
    fallbackSlab: Provider<*>,
    webViewSlab: Provider<*>,
    wrongAccountSlab: Provider<*>,
    waitConnectionSlab: Provider<*>,
    reporter: AccountsFeatureReporter,
    timeTracker: EventTimer,
) : BouncerSlabs(
    activity,
    slothSlab.get() as com.yandex.passport.internal.ui.bouncer.sloth.SlothConfig,
    ui,
    wishSource,
    roundaboutSlab.get() as com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController,
    loadingSlab.get() as com.yandex.passport.internal.ui.bouncer.loading.LoadingBinder,
    loadingWithBackgroundSlab.get() as com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingBinder,
    errorSlab.get() as com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter,
    fallbackSlab.get() as com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler,
    webViewSlab.get() as com.yandex.passport.internal.ui.common.web.WebViewController,
    wrongAccountSlab.get() as com.yandex.passport.internal.ui.bouncer.error.ErrorScreenPresenter,
    waitConnectionSlab.get() as com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter,
    reporter,
    timeTracker,
)
