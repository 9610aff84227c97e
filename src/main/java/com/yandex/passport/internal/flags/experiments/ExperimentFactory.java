/*
 * Serves as a javax.inject.Provider whose get() chooses what to build or fetch from target by the
 * kind fixed at construction. Most kinds take another provider's value and wrap it in a new
 * object: an experiment, view model, middleware, binder, config or reporter. The rest hand back a
 * field or context read from an activity, holder or component. Each branch casts target to its own
 * type, so a kind paired with the wrong target throws ClassCastException when get() is called.
 */
package com.yandex.passport.internal.flags.experiments;

import android.app.Activity;
import android.content.Context;

import app.di3.AppComponent2;
import com.yandex.passport.common.coroutine.CoroutineFactory;
import com.yandex.passport.internal.badges.ComponentFactory;
import com.yandex.passport.internal.di.module.MiscModuleProvider;
import com.yandex.passport.internal.properties.ProgressProperties;
import com.yandex.passport.internal.sloth.ReportDelegate;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer;
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.challenge.changecurrent.ChangeCurrentActivity;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;
import com.yandex.passport.internal.upgrader.AccountUpgradeUseCase;
import com.yandex.passport.internal.usecase.BouncerAccountsSorter;
import com.yandex.passport.sloth.AmEventReporter;
import com.yandex.passport.sloth.SlothConfig;
import com.yandex.passport.sloth.dependencies.DependencyProvider;
import com.yandex.passport.sloth.dependencies.SlothFlags;

import app.locale.ContextHolder;
import dagger.internal.Preconditions;

// Provides one of several dependencies, chosen by kind.
public final class ExperimentFactory implements javax.inject.Provider {
    /**
     * Selects the branch in get(); only the values 0 to 9 have their own cases.
     */
    public final int kind;
    /**
     * Cast anew on every get() call, to the type that kind expects.
     */
    public final Object target;

    public ExperimentFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Nothing is cached: each call makes a new KeyedExperiment around the
                // ExperimentKey the module provider yields.
                return new KeyedExperiment((ExperimentKey) ((MiscModuleProvider) this.target).get());
            case 1:
                // The challenge component's activity (change-current, delete-forever, logout): its
                // readers take it as the Activity the web view, loading and challenge UIs live in.
                Activity activity = (Activity) this.target;
                // Checked by checkNotNullFromProvides before it is returned, so an unset value is not passed on
                // silently.
                Preconditions.checkNotNullFromProvides(activity);
                return activity;
            case 2:
                // Each get() builds a fresh view model around whatever use case the factory
                // returns.
                return new AccountUpgraderViewModel((AccountUpgradeUseCase) ((ComponentFactory) this.target).get());
            case 3:
                // Returns the tracker the holder already has instead of creating one.
                return ((BouncerTimeTrackerHolder) this.target).getTimeTracker();
            case 4:
                return new SortAccountsMiddleware((BouncerAccountsSorter) ((SlothDependencyFactory) this.target).get());
            case 5:
                // The activity's progressProperties field must be set before this runs, because
                // checkNotNullFromProvides throws on null.
                ProgressProperties progressProperties = ((ChangeCurrentActivity) this.target).progressProperties;
                Preconditions.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            case 6:
                // Same rule as kind 5, read from LogoutActivity instead.
                ProgressProperties progressProperties2 = ((LogoutActivity) this.target).progressProperties;
                Preconditions.checkNotNullFromProvides(progressProperties2);
                return progressProperties2;
            case 7:
                return new UserMenuSlothPerformBinder((UserMenuEventPerformer) ((CoroutineFactory) this.target).get());
            case 8:
                // Reads the flags straight from the provider's source rather than calling get().
                return new SlothConfig((SlothFlags) ((DependencyProvider) this.target).source.flags);
            case 9:
                // Goes through the provider's get(), unlike kind 8, which reads the flags on the
                // same provider type directly.
                return new AmEventReporter((ReportDelegate) ((DependencyProvider) this.target).get());
            // Kind 10 and any unknown kind land here, so target must then be an
            // AppComponent2.
            default:
                // The context comes from the component's context holder and is checked for null
                // before a new ContextHolder wraps it.
                Context context = ((AppComponent2) this.target).getAppContextHolder().getContext();
                Preconditions.checkNotNullFromProvides(context);
                return new ContextHolder(context);
        }
    }
}
