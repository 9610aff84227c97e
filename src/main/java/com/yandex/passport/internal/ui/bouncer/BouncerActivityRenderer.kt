package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import com.yandex.passport.internal.report.EventTimer
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenPresenter
import com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBinder
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController
import com.yandex.passport.internal.ui.bouncer.sloth.SlothConfig
import com.yandex.passport.internal.ui.common.web.WebViewController

/** The bouncer screen's slabs (BouncerSlabs) under the name the bouncer's component gives them. */
internal class BouncerActivityRenderer(
    activity: Activity,
    slothSlabProvider: SlothConfig,
    ui: BouncerActivityView,
    wishSource: WishDispatcher,
    roundaboutSlab: BouncerRoundaboutController,
    loadingSlab: LoadingBinder,
    loadingWithBackgroundSlab: LinearLoadingBinder,
    errorSlab: ErrorPresenter,
    fallbackSlab: BouncerFallbackHandler,
    webViewSlab: WebViewController,
    wrongAccountSlab: ErrorScreenPresenter,
    waitConnectionSlab: LoadingPresenter,
    reporter: AccountsFeatureReporter,
    timeTracker: EventTimer,
) : BouncerSlabs(
    activity, slothSlabProvider, ui, wishSource, roundaboutSlab, loadingSlab, loadingWithBackgroundSlab, errorSlab,
    fallbackSlab, webViewSlab, wrongAccountSlab, waitConnectionSlab, reporter, timeTracker,
)
