/*
 * Provider that builds either a FinishProcessor or UrlDependencies on each get, chosen by the
 * constructor used. The same six fields play different roles in each variant, so each provider
 * must supply the type its variant casts to. dataSource.value is read again on every call.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.sloth.AuthDelegate;
import com.yandex.passport.internal.sloth.BaseUrlProvider;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.DependencyProvider;
import com.yandex.passport.sloth.url.UrlChecker;
import com.yandex.passport.sloth.url.UrlDependencies;

import providers.ComponentHolder;
import providers.Provider;

public final class SlothProviderFactory implements Provider {
    /**
     * 0 from the first constructor, 1 from the second; no other value is set.
     */
    public final int variant;

    public final ComponentHolder dataSource;
    public final Provider dependencies;
    public final Provider stateProvider;
    public final Provider viewProvider;
    public final Provider navigatorProvider;
    public final Provider module;

    public SlothProviderFactory(ComponentHolder dataSource, DependencyProvider dependencies, Provider stateProvider, Provider viewProvider, Provider navigatorProvider, Provider module) {
        this.variant = 0;

        this.dataSource = dataSource;
        this.dependencies = dependencies;
        this.stateProvider = stateProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.module = module;
    }

    public SlothProviderFactory(ComponentHolder dataSource, DependencyProvider dependencies, ServiceFactory serviceFactory, Provider stateProvider, Provider viewProvider, Provider navigatorProvider) {
        // Unlike the first constructor, this one takes module third rather than last.
        this.variant = 1;

        this.dataSource = dataSource;
        this.dependencies = dependencies;
        this.module = serviceFactory;
        this.stateProvider = stateProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                // Variant 0 takes params from dataSource, an AuthDelegate from dependencies, a
                // SlothLazyHolder from stateProvider, a reporter from viewProvider, an event
                // sender from navigatorProvider and a coroutine scope from module.
                return new FinishProcessor((SlothParams) dataSource.value, (AuthDelegate) ((DependencyProvider) dependencies).get(), (SlothLazyHolder) stateProvider.get(), (AmEventReporter) viewProvider.get(), (SlothEventSender) navigatorProvider.get(),
                        (SlothCoroutineScope) module.get());
            }
            default: {
                // Variant 1 reuses the fields differently: dependencies gives a BaseUrlProvider,
                // module a UrlChecker, stateProvider a FinishProcessor, viewProvider an
                // ErrorProcessor and navigatorProvider the reporter.
                return new UrlDependencies((SlothParams) dataSource.value, (BaseUrlProvider) dependencies.get(), (UrlChecker) module.get(), (FinishProcessor) stateProvider.get(), (ErrorProcessor) viewProvider.get(),
                        (AmEventReporter) navigatorProvider.get());
            }
        }
    }
}
