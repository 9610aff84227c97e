/*
 * Builds the bouncer's BouncerSlabs on demand. Each get() asks every one of the fourteen providers
 * held since construction for a value, casts it to the BouncerSlabs parameter type at that
 * position, and passes the values in the constructor's order. The providers are untyped, so a
 * binding of the wrong type shows up only as a ClassCastException when get() runs, never at
 * compile time. The int id selects which object this switch provider produces; only id 1 is
 * served.
 */
package com.yandex.passport.internal.provider;

import android.app.Activity;
import com.yandex.passport.internal.report.EventTimer;
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityView;
import com.yandex.passport.internal.ui.bouncer.BouncerSlabs;
import com.yandex.passport.internal.ui.bouncer.WishDispatcher;
import com.yandex.passport.internal.ui.bouncer.error.ErrorPresenter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenPresenter;
import com.yandex.passport.internal.ui.bouncer.fallback.BouncerFallbackHandler;
import com.yandex.passport.internal.ui.bouncer.loading.LinearLoadingBinder;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingBinder;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.roundabout.BouncerRoundaboutController;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothConfig;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import javax.inject.Provider;

/**
 * The bouncer's activity component's switch provider of its renderer (id 1): BouncerSlabs built
 * from the values of the activity, the bouncer's UI, wish source, its slabs (sloth, roundabout,
 * loading, loading with background, error, fallback, web view, wrong account, wait connection),
 * reporter and time tracker.
 */
public final class BouncerRendererFactory implements Provider<Object> {
    /**
     * Each dependency is kept as a provider rather than a value, so nothing is resolved until
     * get() runs, and every get() asks each provider again.
     */
    private final Provider<?> activity;
    private final Provider<?> slothSlab;
    private final Provider<?> activityUi;
    private final Provider<?> wishSource;
    private final Provider<?> roundaboutSlab;
    private final Provider<?> loadingSlab;
    private final Provider<?> loadingWithBackgroundSlab;
    private final Provider<?> errorSlab;
    private final Provider<?> fallbackSlab;
    private final Provider<?> webViewSlab;
    private final Provider<?> wrongAccountSlab;
    private final Provider<?> waitConnectionSlab;
    private final Provider<?> reporter;
    private final Provider<?> timeTracker;
    /**
     * The selector is fixed at construction and checked on every get() call.
     */
    private final int id;

    /**
     * Only stores the providers and calls none of them, so a missing or mistyped binding cannot
     * fail here.
     */
    public BouncerRendererFactory(Provider<?> activity, Provider<?> slothSlab, Provider<?> activityUi,
            Provider<?> wishSource, Provider<?> roundaboutSlab, Provider<?> loadingSlab,
            Provider<?> loadingWithBackgroundSlab, Provider<?> errorSlab, Provider<?> fallbackSlab,
            Provider<?> webViewSlab, Provider<?> wrongAccountSlab, Provider<?> waitConnectionSlab,
            Provider<?> reporter, Provider<?> timeTracker, int id) {
        this.activity = activity;
        this.slothSlab = slothSlab;
        this.activityUi = activityUi;
        this.wishSource = wishSource;
        this.roundaboutSlab = roundaboutSlab;
        this.loadingSlab = loadingSlab;
        this.loadingWithBackgroundSlab = loadingWithBackgroundSlab;
        this.errorSlab = errorSlab;
        this.fallbackSlab = fallbackSlab;
        this.webViewSlab = webViewSlab;
        this.wrongAccountSlab = wrongAccountSlab;
        this.waitConnectionSlab = waitConnectionSlab;
        this.reporter = reporter;
        this.timeTracker = timeTracker;
        this.id = id;
    }

    @Override
    public Object get() {
        // An instance wired with an id this class does not handle fails at its first use: built
        // with id 2, get() throws AssertionError(2) instead of returning an object.
        if (id != 1) {
            throw new AssertionError(id);
        }
        // Position decides the slot, not the field name: slothSlab is cast to SlothConfig,
        // loadingWithBackgroundSlab to LinearLoadingBinder, wrongAccountSlab to
        // ErrorScreenPresenter and waitConnectionSlab to LoadingPresenter. Java evaluates the
        // arguments left to right, so the first provider that throws or fails its cast stops the
        // ones after it from being called.
        return new BouncerSlabs((Activity) activity.get(), (SlothConfig) slothSlab.get(),
                (BouncerActivityView) activityUi.get(), (WishDispatcher) wishSource.get(),
                (BouncerRoundaboutController) roundaboutSlab.get(), (LoadingBinder) loadingSlab.get(),
                (LinearLoadingBinder) loadingWithBackgroundSlab.get(), (ErrorPresenter) errorSlab.get(),
                (BouncerFallbackHandler) fallbackSlab.get(), (WebViewController) webViewSlab.get(),
                (ErrorScreenPresenter) wrongAccountSlab.get(), (LoadingPresenter) waitConnectionSlab.get(),
                (AccountsFeatureReporter) reporter.get(), (EventTimer) timeTracker.get());
    }
}
