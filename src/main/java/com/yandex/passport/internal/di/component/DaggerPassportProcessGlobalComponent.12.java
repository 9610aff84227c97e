package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.network.backend.requests.ProviderSwitchFactory;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;

import providers.DependencyProvider;
import scoped.KeyFactory2;

public final class DaggerPassportProcessGlobalComponent {


    /**
     * Child component that builds a BouncerStore for the bouncer screen. Most of its providers
     * come from the enclosing global component, and timeTrackerHolder is supplied per instance.
     */
    public static final class BouncerModelComponentImpl implements LoginModelComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private DependencyProvider bouncerModelProvider;

        private DependencyProvider bouncerActorsProvider;

        private DependencyProvider bouncerWishMapperProvider;

        private DependencyProvider bouncerEventsProvider;

        private DependencyProvider bouncerReducerProvider;

        private DependencyProvider additionalInfoSaverProvider;

        private DependencyProvider restartActorProvider;

        private DependencyProvider verifyResultActorProvider;

        private DependencyProvider deleteAccountActorProvider;

        private DependencyProvider getClientTokenActorProvider;

        private DependencyProvider finishRegistrationActorProvider;

        private DependencyProvider routeActorProvider;

        private DependencyProvider processEventActorProvider;

        private DependencyProvider startSlothMiddlewareProvider;

        private DependencyProvider slothSessionFactoryProvider;

        private DependencyProvider checkConnectionMiddlewareProvider;

        private DependencyProvider getChildrenInfoUseCaseProvider;

        private DependencyProvider challengeStartMiddlewareProvider;

        private DependencyProvider challengeFinishMiddlewareProvider;

        private DependencyProvider setCurrentAccountMiddlewareProvider;

        private DependencyProvider reloginActorProvider;

        private DependencyProvider deleteBlockedMiddlewareProvider;

        private DependencyProvider loadAccountsMiddlewareProvider;

        private DependencyProvider sortAccountsMiddlewareProvider;

        private DependencyProvider accountSortUseCaseProvider;

        private DependencyProvider selectAccountMiddlewareProvider;

        private DependencyProvider selectChildMiddlewareProvider;

        private DependencyProvider showMansionMiddlewareProvider;

        private DependencyProvider processFallbackResultMiddlewareProvider;

        private DependencyProvider bouncerMiddlewaresProvider;

        private DependencyProvider getTimeTrackerProvider;

        /**
         * Builds the whole provider graph for this component in the constructor. After
         * construction every field is non-null and getModel can be called.
         */
        private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder timeTrackerHolder) {

            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;


            // Runs after the global component field is set, because every provider built in
            // initialize reads from passportProcessGlobalComponentImpl.
            initialize(timeTrackerHolder);

        }

        // Providers are wired in dependency order; each one is cached through KeyFactory2.
        private void initialize(final com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder timeTrackerHolder) {

            this.bouncerReducerProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.BouncerStrings.oneAction, 4));

            this.deleteAccountActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 10), 4));

            this.getClientTokenActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider, 11), 4));

            this.verifyResultActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 28), 4));

            this.finishRegistrationActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.getUpgradeUrlUseCaseProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.accountUpgradeReporterProvider, 25), 4));

            this.processEventActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 12), 4));

            this.routeActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.currentAccountManagerProvider, 14), 4));

            this.restartActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.restartActorFactory, 4));

            this.reloginActorProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.setPropertiesProvider, passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 26), 4));

            // Built only after all eight actor providers above it have been assigned. Moving this
            // line higher would hand null providers to the factory.
            this.bouncerActorsProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.push.LogoutUseCase(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider, reloginActorProvider, 2), 4));

            // This provider is not wrapped in KeyFactory2, so it does not get the caching the
            // wrapped providers do. It is passed straight into loadAccountsMiddlewareProvider
            // below, so it must be assigned before that line.
            this.getChildrenInfoUseCaseProvider = new com.yandex.passport.internal.usecase.UseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, 5);

            this.loadAccountsMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new ProviderSwitchFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider, passportProcessGlobalComponentImpl.getAllowedBadgesUseCaseProvider, passportProcessGlobalComponentImpl.getBadgesForAccountUseCaseProvider, 10), 4));

            // This one is also left unwrapped. It only feeds sortAccountsMiddlewareProvider, so it
            // must be assigned before that line.
            this.accountSortUseCaseProvider = new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, 2);

            this.sortAccountsMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(4, accountSortUseCaseProvider), 4));

            this.selectAccountMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.badgesReporterProvider, 15), 4));

            this.selectChildMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.badgesReporterProvider, 16), 4));

            this.showMansionMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.account.AccountServiceFactory(passportProcessGlobalComponentImpl.setPropertiesProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 27), 4));

            this.slothSessionFactoryProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider, 18), 4));

            this.additionalInfoSaverProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.BouncerStrings.zeroAction, 4));

            // timeTrackerHolder is never stored in a field. This factory is the only place in the
            // component that keeps a reference to it.
            this.getTimeTrackerProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.flags.experiments.ExperimentFactory(3, timeTrackerHolder), 4));

            // Depends on additionalInfoSaverProvider and getTimeTrackerProvider, so those two
            // lines have to stay above this one.
            this.bouncerEventsProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.badges.ComponentFactory(additionalInfoSaverProvider, getTimeTrackerProvider, passportProcessGlobalComponentImpl.setApplicationContextProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider, 4), 4));

            // Needs slothSessionFactoryProvider and bouncerEventsProvider assigned first. The same
            // events provider instance is shared with the fallback middleware and the store.
            this.startSlothMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.DualProviderFactory(slothSessionFactoryProvider, bouncerEventsProvider, 5), 4));

            // Reuses bouncerEventsProvider rather than creating a new one, so the fallback
            // middleware and the store share one events source.
            this.processFallbackResultMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(bouncerEventsProvider, 13), 4));

            this.challengeStartMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.challengeHelperProvider, 9), 4));

            this.challengeFinishMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.challengeFinishFactory, 4));

            this.setCurrentAccountMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, 17), 4));

            this.deleteBlockedMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 17), 4));

            this.checkConnectionMiddlewareProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(com.yandex.passport.internal.ui.bouncer.model.middleware.CoroutineDispatcherPools.checkConnectionFactory, 4));

            // Every one of the twelve middleware providers must already be assigned here. That
            // covers load, sort, select account and child, mansion, start sloth, fallback, both
            // challenge steps, set current, delete blocked and check connection. Add any new
            // middleware provider above this line and pass it in.
            this.bouncerMiddlewaresProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeDeleteFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showMansionMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider, checkConnectionMiddlewareProvider, 0), 4));

            this.bouncerWishMapperProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.sloth.performers.IndexedProviderFactory(passportProcessGlobalComponentImpl.bindPhoneNumberReporterProvider, 8), 4));

            // The store provider is built last because it reads five providers set above: reducer,
            // actors, middlewares, wish mapper and events. Each argument is read from its field at
            // this moment, so a field not yet assigned would be passed in as null and would not be
            // picked up later.
            this.bouncerModelProvider = KeyFactory2.create(new com.yandex.passport.internal.ui.sloth.SlothDependencyFactory(new com.yandex.passport.internal.push.BouncerStoreFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider), 4));

        }

        @Override
        public com.yandex.passport.internal.ui.bouncer.model.BouncerStore getModel() {
            // The cast holds because bouncerModelProvider is built from BouncerStoreFactory. What
            // repeated calls return is decided by the KeyFactory2 wrapper, not by this method.
            return (com.yandex.passport.internal.ui.bouncer.model.BouncerStore) bouncerModelProvider.get();
        }
    }

    /**
     * Child component for the bouncer activity. It shares the global component's providers and
     * receives BouncerDependencies at construction.
     */
    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerComponent {
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        /**
         * Self-reference that can be passed to factories that need this component.
         */
        private final BouncerActivityComponentImpl bouncerActivityComponentImpl = this;

        private DependencyProvider getActivityProvider;

        private DependencyProvider getLoginPropertiesProvider;

        private DependencyProvider getProgressPropertiesProvider;

        private DependencyProvider getTimeTrackerProvider;

        private DependencyProvider getComponentActivityProvider;

        private DependencyProvider bouncerSlothWishConsumerProvider;

        private DependencyProvider bouncerWishSourceProvider;

        private DependencyProvider provideSlothWebViewSettingsProvider;

        private DependencyProvider slothDebugInformationDelegateImplProvider;

        private DependencyProvider slothOrientationLockerImplProvider;

        private DependencyProvider slothStringRepositoryImplProvider;

        private DependencyProvider slothNetworkStatusProvider;

        private DependencyProvider baseSlothUiSettingsProvider;

        private DependencyProvider slothUiDependenciesFactoryProvider;

        private DependencyProvider webViewControllerProvider;

        private DependencyProvider getBouncerActivityProvider;

        private DependencyProvider bouncerSlothSlabProvider;

        private DependencyProvider bouncerActivityUiProvider;

        private DependencyProvider badgedChildSlabProvider;

        private DependencyProvider badgedPhonishSlabProvider;

        private DependencyProvider badgedAccountSlabProvider;

        private DependencyProvider badgedAddNewSlabProvider;

        private DependencyProvider loadingUiProvider;

        private DependencyProvider loadingSlabProvider;

        private DependencyProvider loadingWithBackgroundSlabProvider;

        private DependencyProvider loadingWithBackgroundUiProvider;

        private DependencyProvider yandexLogoSlabProvider;

        private DependencyProvider whiteLabelLogoSlabProvider;

        private DependencyProvider customLogoSlabProvider;

        private DependencyProvider waitConnectionSlabProvider;

        private DependencyProvider waitConnectionUiProvider;

        private DependencyProvider errorSlabUiProvider;

        private DependencyProvider errorSlabProvider;

        private DependencyProvider fallbackSlabProvider;

        private DependencyProvider webViewSlabProvider;

        private DependencyProvider webViewUiProvider;

        private DependencyProvider webUrlCheckerProvider;

        private DependencyProvider errorSlabMessageUiProvider;

        private DependencyProvider errorSlabDetailsUiProvider;

        private DependencyProvider accountDeleteDialogProvider;

        private DependencyProvider wrongAccountSlabProvider;

        private DependencyProvider roundaboutAccountProcessingProvider;

        private DependencyProvider roundaboutFullscreenUiProvider;

        private DependencyProvider activityOrientationControllerProvider;

        private DependencyProvider roundaboutBottomsheetUiProvider;

        private DependencyProvider roundaboutSlabProvider;

        private DependencyProvider roundaboutAdapterProvider;

        private DependencyProvider roundaboutInnerSlabProvider;

        private DependencyProvider roundaboutInnerUiProvider;

        private DependencyProvider bouncerActivityRendererProvider;

        private BouncerActivityComponentImpl(
                PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.bouncer.BouncerDependencies bouncerDependencies) {

            // Assigned before initialize runs, because the provider setup reads from the global
            // component.
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;


            initialize(bouncerDependencies);

        }

    }
}
