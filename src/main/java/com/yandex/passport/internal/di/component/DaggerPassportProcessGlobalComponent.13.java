package com.yandex.passport.internal.di.component;

import com.yandex.passport.common.coroutine.CoroutineFactory;
import com.yandex.passport.common.coroutine.ProviderHolder;
import com.yandex.passport.internal.account.AccountServiceFactory;
import com.yandex.passport.internal.analytics.AutoLoginUseCase;
import com.yandex.passport.internal.config.ConfigComponentFactory;
import com.yandex.passport.internal.core.accounts.PrimaryServiceFactory;
import com.yandex.passport.internal.core.accounts.SecondaryServiceFactory;
import com.yandex.passport.internal.di.module.RequestPerformerFactory;
import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.ContextUtilsFactory;
import com.yandex.passport.internal.network.backend.requests.ProviderSwitchFactory;
import com.yandex.passport.internal.report.reporters.ReporterFactory;
import com.yandex.passport.internal.sloth.performers.IndexedProviderFactory;
import com.yandex.passport.internal.sso.announcing.ChallengeUseCase;
import com.yandex.passport.internal.ui.bouncer.BouncerComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerDependencies;
import com.yandex.passport.internal.ui.bouncer.BouncerProvider;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.provider.BouncerRendererFactory;

import providers.DependencyProvider;
import scoping.KeyFactory2;

public final class DaggerPassportProcessGlobalComponent {

    /**
     * Bouncer screen component. Its provider fields are filled once by initialize, and many of
     * them also take providers held by the enclosing process-wide component.
     */
    public static final class BouncerActivityComponentImpl implements BouncerComponent {
        private DependencyProvider accountDeleteDialogProvider;
        private DependencyProvider activityOrientationControllerProvider;
        private DependencyProvider badgedAccountSlabProvider;
        private DependencyProvider badgedAddNewSlabProvider;
        private DependencyProvider badgedChildSlabProvider;
        private DependencyProvider badgedPhonishSlabProvider;
        private DependencyProvider baseSlothUiSettingsProvider;
        private DependencyProvider bouncerActivityRendererProvider;
        private DependencyProvider bouncerActivityUiProvider;
        private DependencyProvider bouncerSlothSlabProvider;
        private DependencyProvider bouncerSlothWishConsumerProvider;
        private DependencyProvider bouncerWishSourceProvider;
        private DependencyProvider customLogoSlabProvider;
        private DependencyProvider errorSlabDetailsUiProvider;
        private DependencyProvider errorSlabMessageUiProvider;
        private DependencyProvider errorSlabProvider;
        private DependencyProvider errorSlabUiProvider;
        private DependencyProvider fallbackSlabProvider;
        private DependencyProvider getActivityProvider;
        private DependencyProvider getBouncerActivityProvider;
        private DependencyProvider getComponentActivityProvider;
        private DependencyProvider getLoginPropertiesProvider;
        private DependencyProvider getProgressPropertiesProvider;
        private DependencyProvider getTimeTrackerProvider;
        private DependencyProvider loadingSlabProvider;
        private DependencyProvider loadingUiProvider;
        private DependencyProvider loadingWithBackgroundSlabProvider;
        private DependencyProvider loadingWithBackgroundUiProvider;
        private DependencyProvider provideSlothWebViewSettingsProvider;
        private DependencyProvider roundaboutAccountProcessingProvider;
        private DependencyProvider roundaboutAdapterProvider;
        private DependencyProvider roundaboutBottomsheetUiProvider;
        private DependencyProvider roundaboutFullscreenUiProvider;
        private DependencyProvider roundaboutInnerSlabProvider;
        private DependencyProvider roundaboutInnerUiProvider;
        private DependencyProvider roundaboutSlabProvider;
        private DependencyProvider slothDebugInformationDelegateImplProvider;
        private DependencyProvider slothNetworkStatusProvider;
        private DependencyProvider slothOrientationLockerImplProvider;
        private DependencyProvider slothStringRepositoryImplProvider;
        private DependencyProvider slothUiDependenciesFactoryProvider;
        private DependencyProvider waitConnectionSlabProvider;
        private DependencyProvider waitConnectionUiProvider;
        private DependencyProvider webUrlCheckerProvider;
        private DependencyProvider webViewControllerProvider;
        private DependencyProvider webViewSlabProvider;
        private DependencyProvider webViewUiProvider;
        private DependencyProvider whiteLabelLogoSlabProvider;
        private DependencyProvider wrongAccountSlabProvider;
        private DependencyProvider yandexLogoSlabProvider;
        /**
         * Parent component whose provider fields are read during initialize. Those fields must
         * already be set when initialize runs, or the factories built here capture null.
         */
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        // Builds the provider graph of the bouncer screen, each provider from the ones created before it.
        private void initialize(final BouncerDependencies bouncerDependenciesParam) {
            // BouncerProvider is built six times from the same bouncerDependenciesParam, each with
            // a different int selector. The int alone decides which value is exposed, so swapping
            // two selectors swaps those dependencies throughout the graph.
            BouncerProvider bouncerProvider = new BouncerProvider(bouncerDependenciesParam, 2);
            // The component activity provider comes first because the wish source below is built
            // from it.
            this.getComponentActivityProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider, 4));
            CoroutineFactory coroutineFactory = new CoroutineFactory(this.getComponentActivityProvider, 13);
            // The wish source is read by most slab factories further down, so it must stay near
            // the top of the method.
            this.bouncerWishSourceProvider = KeyFactory2.provider(new SlothDependencyFactory(coroutineFactory, 4));
            BouncerProvider bouncerProvider2 = new BouncerProvider(bouncerDependenciesParam, 0);
            // The activity provider is the most shared input in this method. Every later use reads
            // this field, so it has to be assigned here before any of them.
            this.getActivityProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider2, 4));
            // This holder takes no input from the graph, so it can be created before the UI
            // dependencies factory that reads it.
            this.slothStringRepositoryImplProvider = new ProviderHolder(8);
            IndexedProviderFactory indexedProviderFactory = new IndexedProviderFactory(this.getActivityProvider, 5);
            // The orientation controller is reused by the orientation locker, the error slab, the
            // web view slab and the wait-connection slab. All of them read the field after this
            // assignment.
            this.activityOrientationControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory, 4));
            IndexedProviderFactory indexedProviderFactory2 = new IndexedProviderFactory(this.activityOrientationControllerProvider, 28);
            this.slothOrientationLockerImplProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory2, 4));
            // This is stored as a bare factory, without the KeyFactory2.provider wrapping used for
            // most fields. Consumers get whatever this factory yields directly.
            this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
            this.slothNetworkStatusProvider = new ReporterFactory(this.getActivityProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
            // Seven inputs feed this factory, in the order the PrimaryServiceFactory constructor
            // expects. Every field passed here is assigned above this line, and the global
            // component supplies the rest.
            PrimaryServiceFactory primaryServiceFactory = new PrimaryServiceFactory(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider, this.passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 3);
            // The UI dependencies field points to the same unwrapped factory instance, so the
            // sloth slab below receives it without KeyFactory2.provider.
            this.slothUiDependenciesFactoryProvider = primaryServiceFactory;
            BouncerProvider bouncerProvider3 = new BouncerProvider(bouncerDependenciesParam, 4);
            // Progress properties are read by the UI settings, the loading UIs, the web view UI
            // and the wait-connection UI. All of them come later in the method.
            this.getProgressPropertiesProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider3, 4));
            ReporterFactory reporterFactory = new ReporterFactory(this.getProgressPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 23);
            this.baseSlothUiSettingsProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory, 4));
            ReporterFactory reporterFactory2 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 24);
            this.bouncerSlothWishConsumerProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory2, 4));
            BouncerProvider bouncerProvider4 = new BouncerProvider(bouncerDependenciesParam, 3);
            // Login properties must exist before the web view settings on the next lines and
            // before the sloth slab that also takes them.
            this.getLoginPropertiesProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider4, 4));
            ServiceFactory serviceFactory = new ServiceFactory(bouncerDependenciesParam, this.getLoginPropertiesProvider, 6);
            this.provideSlothWebViewSettingsProvider = KeyFactory2.provider(new SlothDependencyFactory(serviceFactory, 4));
            // The sloth slab needs the UI dependencies, the UI settings, the wish consumer and the
            // web view settings. All four are assigned above, so this call cannot move higher.
            ChallengeUseCase challengeUseCase = new ChallengeUseCase(this.slothUiDependenciesFactoryProvider, this.baseSlothUiSettingsProvider, this.bouncerSlothWishConsumerProvider, this.provideSlothWebViewSettingsProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider);
            this.bouncerSlothSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(challengeUseCase, 4));
            BouncerProvider bouncerProvider5 = new BouncerProvider(bouncerDependenciesParam, 1);
            this.getBouncerActivityProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider5, 4));
            CoroutineFactory coroutineFactory2 = new CoroutineFactory(this.getBouncerActivityProvider, 12);
            this.bouncerActivityUiProvider = KeyFactory2.provider(new SlothDependencyFactory(coroutineFactory2, 4));
            ReporterFactory reporterFactory3 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 21);
            // The badged slab fields at 116, 120, 122 and 124 keep their factories unwrapped.
            this.badgedAddNewSlabProvider = reporterFactory3;
            ReporterFactory reporterFactory4 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 19);
            // The delete dialog is wrapped and must precede the phonish and account slabs, which
            // both take it.
            this.accountDeleteDialogProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory4, 4));
            ConfigComponentFactory configComponentFactory = new ConfigComponentFactory(this.getActivityProvider, this.bouncerWishSourceProvider, this.accountDeleteDialogProvider, 5);
            this.badgedPhonishSlabProvider = configComponentFactory;
            ConfigComponentFactory configComponentFactory2 = new ConfigComponentFactory(this.getActivityProvider, this.bouncerWishSourceProvider, this.accountDeleteDialogProvider, 4);
            this.badgedAccountSlabProvider = configComponentFactory2;
            ReporterFactory reporterFactory5 = new ReporterFactory(this.getActivityProvider, this.bouncerWishSourceProvider, 22);
            this.badgedChildSlabProvider = reporterFactory5;
            // The locals passed here are the same instances stored in badgedPhonishSlabProvider,
            // badgedAccountSlabProvider and badgedChildSlabProvider. The adapter and those fields
            // therefore share factories.
            RequestPerformerFactory requestPerformerFactory = new RequestPerformerFactory(this.badgedAddNewSlabProvider, configComponentFactory, configComponentFactory2, reporterFactory5);
            // The roundabout adapter feeds both the inner UI below and the account processing at
            // 141, so it must come before either.
            this.roundaboutAdapterProvider = KeyFactory2.provider(new SlothDependencyFactory(requestPerformerFactory, 4));
            ContextUtilsFactory contextUtilsFactory = new ContextUtilsFactory(this.getActivityProvider, this.roundaboutAdapterProvider, 6);
            this.roundaboutInnerUiProvider = KeyFactory2.provider(new SlothDependencyFactory(contextUtilsFactory, 4));
            IndexedProviderFactory indexedProviderFactory3 = new IndexedProviderFactory(this.getActivityProvider, 22);
            this.whiteLabelLogoSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory3, 4));
            ReporterFactory reporterFactory6 = new ReporterFactory(this.getActivityProvider, this.passportProcessGlobalComponentImpl.bindUiLanguageProvider, 20);
            this.yandexLogoSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory6, 4));
            IndexedProviderFactory indexedProviderFactory4 = new IndexedProviderFactory(this.getActivityProvider, 19);
            this.customLogoSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory4, 4));
            // The inner roundabout slab depends on the inner UI and the three logo slabs, which is
            // why all of them are built just before it.
            ChallengeUseCase challengeUseCase2 = new ChallengeUseCase(this.roundaboutInnerUiProvider, this.bouncerWishSourceProvider, this.whiteLabelLogoSlabProvider, this.yandexLogoSlabProvider, this.customLogoSlabProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 2);
            this.roundaboutInnerSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(challengeUseCase2, 4));
            IndexedProviderFactory indexedProviderFactory5 = new IndexedProviderFactory(this.getActivityProvider, 21);
            this.roundaboutFullscreenUiProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory5, 4));
            IndexedProviderFactory indexedProviderFactory6 = new IndexedProviderFactory(this.getActivityProvider, 20);
            this.roundaboutBottomsheetUiProvider = KeyFactory2.provider(new SlothDependencyFactory(indexedProviderFactory6, 4));
            AccountServiceFactory accountServiceFactory = new AccountServiceFactory(this.passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, this.roundaboutAdapterProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, 29);
            this.roundaboutAccountProcessingProvider = KeyFactory2.provider(new SlothDependencyFactory(accountServiceFactory, 4));
            // The roundabout slab is assembled last among the roundabout parts. It combines the
            // inner slab, both UI variants and account processing with the two reporters of the
            // global component.
            AutoLoginUseCase autoLoginUseCase = new AutoLoginUseCase(this.getBouncerActivityProvider, this.roundaboutInnerSlabProvider, this.roundaboutFullscreenUiProvider, this.roundaboutBottomsheetUiProvider, this.roundaboutAccountProcessingProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, this.passportProcessGlobalComponentImpl.badgesReporterProvider, 2);
            this.roundaboutSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(autoLoginUseCase, 4));
            ProviderSwitchFactory providerSwitchFactory = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 6);
            this.loadingUiProvider = KeyFactory2.provider(new SlothDependencyFactory(providerSwitchFactory, 4));
            // The loading slab reads loadingUiProvider from the line before. The background
            // variant at 151 follows the same pattern with its own UI.
            ReporterFactory reporterFactory7 = new ReporterFactory(this.loadingUiProvider, this.bouncerWishSourceProvider, 14);
            this.loadingSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory7, 4));
            ProviderSwitchFactory providerSwitchFactory2 = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.getLoginPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, 7);
            this.loadingWithBackgroundUiProvider = KeyFactory2.provider(new SlothDependencyFactory(providerSwitchFactory2, 4));
            ReporterFactory reporterFactory8 = new ReporterFactory(this.loadingWithBackgroundUiProvider, this.bouncerWishSourceProvider, 15);
            this.loadingWithBackgroundSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory8, 4));
            // The details and message UIs stay unwrapped. Both must exist before the error UI
            // factory on 155 takes them.
            this.errorSlabDetailsUiProvider = new IndexedProviderFactory(this.getActivityProvider, 6);
            this.errorSlabMessageUiProvider = new IndexedProviderFactory(this.getActivityProvider, 7);
            AccountServiceFactory accountServiceFactory2 = new AccountServiceFactory(this.getActivityProvider, this.errorSlabDetailsUiProvider, this.errorSlabMessageUiProvider, 23);
            // The error UI is shared by the error slab and the wrong-account slab at 168.
            this.errorSlabUiProvider = KeyFactory2.provider(new SlothDependencyFactory(accountServiceFactory2, 4));
            ChallengeUseCase challengeUseCase3 = new ChallengeUseCase(this.errorSlabUiProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bindApplicationDetailsProvider, this.passportProcessGlobalComponentImpl.provideAnalyticalIdentifiersProvider, this.passportProcessGlobalComponentImpl.provideClipboardControllerProvider, this.activityOrientationControllerProvider);
            this.errorSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(challengeUseCase3, 4));
            AccountServiceFactory accountServiceFactory3 = new AccountServiceFactory(this.getBouncerActivityProvider, this.bouncerWishSourceProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, 24);
            this.fallbackSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(accountServiceFactory3, 4));
            ReporterFactory reporterFactory9 = new ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 26);
            this.webViewUiProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory9, 4));
            // The web view controller is built from the web view UI. Both are then passed to the
            // web view slab together with the URL checker.
            CoroutineFactory coroutineFactory3 = new CoroutineFactory(this.webViewUiProvider, 15);
            this.webViewControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(coroutineFactory3, 4));
            this.webUrlCheckerProvider = new IndexedProviderFactory(this.passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
            SecondaryServiceFactory secondaryServiceFactory = new SecondaryServiceFactory(this.webViewUiProvider, this.getActivityProvider, this.webViewControllerProvider, this.passportProcessGlobalComponentImpl.provideEventReporterProvider, this.webUrlCheckerProvider, this.activityOrientationControllerProvider, 8);
            this.webViewSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(secondaryServiceFactory, 4));
            ReporterFactory reporterFactory10 = new ReporterFactory(this.errorSlabUiProvider, this.bouncerWishSourceProvider, 13);
            this.wrongAccountSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(reporterFactory10, 4));
            ProviderSwitchFactory providerSwitchFactory3 = new ProviderSwitchFactory(this.getActivityProvider, this.getProgressPropertiesProvider, this.passportProcessGlobalComponentImpl.setPropertiesProvider, this.getLoginPropertiesProvider, 9);
            // The wait-connection UI field and the first argument at 172 are the same factory
            // instance.
            this.waitConnectionUiProvider = providerSwitchFactory3;
            ProviderSwitchFactory providerSwitchFactory4 = new ProviderSwitchFactory(providerSwitchFactory3, this.bouncerWishSourceProvider, this.slothNetworkStatusProvider, this.activityOrientationControllerProvider, 8);
            this.waitConnectionSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(providerSwitchFactory4, 4));
            BouncerProvider bouncerProvider6 = new BouncerProvider(bouncerDependenciesParam, 5);
            this.getTimeTrackerProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerProvider6, 4));
            // The renderer is built last because it takes every slab, the bouncer UI, the wish
            // source and the time tracker. Any new slab has to be assigned before this line and
            // passed here.
            BouncerRendererFactory bouncerRendererFactory = new BouncerRendererFactory(this.getActivityProvider, this.bouncerSlothSlabProvider, this.bouncerActivityUiProvider, this.bouncerWishSourceProvider, this.roundaboutSlabProvider, this.loadingSlabProvider, this.loadingWithBackgroundSlabProvider, this.errorSlabProvider, this.fallbackSlabProvider, this.webViewSlabProvider, this.wrongAccountSlabProvider, this.waitConnectionSlabProvider, this.passportProcessGlobalComponentImpl.bouncerReporterProvider, this.getTimeTrackerProvider, 1);
            this.bouncerActivityRendererProvider = KeyFactory2.provider(new SlothDependencyFactory(bouncerRendererFactory, 4));
        }
    }
}
