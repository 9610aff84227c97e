/*
 * Mutable bag of component holders, providers and factories that other code fills in field by
 * field; nothing here builds or checks them. getScreen is the only behavior, and it resolves the
 * screen provider on each call.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.flags.experiments.ExperimentFactory;
import com.yandex.passport.sloth.dependencies.DependencyProvider;

import providers.ComponentHolder;
import providers.Provider;

public final class SlothDependencies {
    public ComponentHolder contextHolder;
    public ComponentHolder environmentHolder;
    public Provider uiProvider;
    public Provider screenProvider;
    public Provider eventProvider;
    public Provider networkProvider;
    public Provider webViewProvider;
    public Provider urlProvider;
    public Provider configProvider;
    public Provider storageProvider;
    public Provider cookieProvider;
    public ServiceFactory appModule;
    public Provider clientProvider;
    public Provider sessionProvider;
    public Provider clockProvider;
    public Provider dispatcherProvider;
    public Provider loggerProvider;
    public ExperimentFactory experiments;
    public Provider commandProvider;
    public Provider resourceProvider;

    public DependencyProvider uiDependencies;

    public DependencyProvider dataDependencies;

    public Provider interactorProvider;
    public Provider stateProvider;
    public Provider effectProvider;
    public Provider routerProvider;
    public Provider reducerProvider;
    public Provider viewModelProvider;

    public final SlothController getScreen() {
        // Calls get() every time, so whether the controller is shared depends on the provider;
        // screenProvider must be set first and must supply a SlothController, or the cast fails.
        return (SlothController) screenProvider.get();
    }
}
