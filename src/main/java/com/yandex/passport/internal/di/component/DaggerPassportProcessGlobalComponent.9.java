package com.yandex.passport.internal.di.component;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerPassportProcessGlobalComponent {

    // The trailing int passed to each shared factory class selects which binding it provides.
    public static final class UserMenuActivityComponentImpl implements com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityComponent {
        private Provider baseSlothUiSettingsProvider;
        private Provider getActivityProvider;
        private Provider getProgressPropertiesProvider;
        private Provider getSlothParamsProvider;
        private Provider getStringRepositoryProvider;
        private Provider slothDebugInformationDelegateImplProvider;
        private Provider slothNetworkStatusProvider;
        private Provider slothStringRepositoryImplProvider;
        private Provider userMenuActivityUiProvider;
        private Provider userMenuOrientationLockerImplProvider;
        private Provider userMenuSlothDependenciesFactoryProvider;
        private Provider userMenuSlothSlabProvider;
        private Provider userMenuUiControllerProvider;
        private Provider userMenuWishConsumerProvider;
        private final UserMenuActivityComponentImpl userMenuActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private UserMenuActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule mode) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(mode);
        }

        /**
         * Order matters here: each provider is built from providers assigned on earlier lines, so
         * a provider must be assigned before any line that passes it on. Moving a line above its
         * dependencies would hand a null provider to a factory.
         */
        private void initialize(com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule mode) {
            // DoubleCheck.provider caches the first result, so every later get() returns the same
            // activity for the life of this component. The wrapped module factory reads binding 0
            // of mode.
            this.getActivityProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuModuleFactory(mode, 0), 4));
            // This provider is not wrapped in DoubleCheck, so each get() may build a new string
            // repository. It is shared as an input by the dependencies factory and the string
            // repository binding.
            this.slothStringRepositoryImplProvider = new com.yandex.passport.common.coroutine.IndexedFactory(8);
            this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerHolder.INSTANCE, 4));
            this.slothDebugInformationDelegateImplProvider = new com.yandex.passport.internal.sloth.performers.PerformerFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
            // Not cached: each get() can produce a new dependencies factory from the current
            // values of its seven inputs.
            this.userMenuSlothDependenciesFactoryProvider = new com.yandex.passport.internal.core.accounts.AccountsFactory(this.getActivityProvider, this.slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.userMenuOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider, passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 4);
            // Same module instance as the activity binding, with index 1 selecting the progress
            // properties instead.
            this.getProgressPropertiesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuModuleFactory(mode, 1), 4));
            // The UI settings combine progress properties from this component with properties held
            // by the process-wide component.
            this.baseSlothUiSettingsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getProgressPropertiesProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 23), 4));
            // The inner factory derives the wish consumer from the activity, and the outer cached
            // wrapper makes it one instance per component.
            this.userMenuWishConsumerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.ui.sloth.SlothFactory(this.getActivityProvider, 1), 4));
            // The slab depends on the dependencies factory, UI settings and wish consumer, so all
            // three must already be assigned.
            this.userMenuSlothSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.config.ConfigFactory(this.userMenuSlothDependenciesFactoryProvider, this.baseSlothUiSettingsProvider, this.userMenuWishConsumerProvider, 7), 4));
            // Wraps the uncached implementation provider in a cached binding, so consumers asking
            // for the string repository share one instance.
            this.getStringRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.di.module.ModuleFactory(mode, this.slothStringRepositoryImplProvider, 8), 4));
            // The activity UI needs the slab, the activity and the string repository, which is why
            // it comes after the slab.
            this.userMenuActivityUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.config.ConfigFactory(this.userMenuSlothSlabProvider, this.getActivityProvider, this.getStringRepositoryProvider, 6), 4));
            // The controller is built last among the UI pieces because it needs the activity UI.
            this.userMenuUiControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.PassportFactory(this.userMenuActivityUiProvider, this.getStringRepositoryProvider, 9), 4));
            // Index 2 of the same module selects the sloth parameters. Nothing else in this
            // component consumes them; they are only exposed through getParams().
            this.getSlothParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.ui.sloth.menu.UserMenuModuleFactory(mode, 2), 4));
        }

        @Override
        public com.yandex.passport.sloth.data.SlothParams getParams() {
            // The cast is unchecked at compile time because the provider field is a raw type. A
            // wrong binding would fail here with a ClassCastException.
            return (com.yandex.passport.sloth.data.SlothParams) getSlothParamsProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.sloth.menu.UserMenuUiController getUiController() {
            return (com.yandex.passport.internal.ui.sloth.menu.UserMenuUiController) userMenuUiControllerProvider.get();
        }
    }

    public static final class SetCurrentAccountActivityComponentImpl
            implements com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent {
        private Provider activityOrientationControllerProvider;
        private Provider challengeUiProvider;
        private Provider getActivityProvider;
        private Provider getProgressPropertiesProvider;
        private Provider loadingUiProvider;
        private Provider webUrlCheckerProvider;
        private Provider webViewControllerProvider;
        private Provider webViewSlabProvider;
        private Provider webViewUiProvider;
        private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

        private SetCurrentAccountActivityComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModule activity) {
            this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
            initialize(activity);
        }

        /**
         * Order matters here as well: the activity and progress properties must be assigned first,
         * because the web view UI and the later bindings all take them as inputs.
         */
        private void initialize(com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModule activity) {
            this.getActivityProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.flags.experiments.ExperimentsFactory(1, activity), 4));
            this.getProgressPropertiesProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.flags.experiments.ExperimentsFactory(5, activity), 4));
            this.webViewUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 26), 4));
            this.webViewControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.common.coroutine.CoroutineFactory(this.webViewUiProvider, 15), 4));
            // The URL checker is not cached, so each get() can create a new checker from the
            // process-wide EULA support provider.
            this.webUrlCheckerProvider = new com.yandex.passport.internal.sloth.performers.PerformerFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
            this.activityOrientationControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.sloth.performers.PerformerFactory(this.getActivityProvider, 5), 4));
            // The web view slab takes six inputs, including the process-wide event reporter. Every
            // local provider passed in must already be assigned above.
            this.webViewSlabProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.core.accounts.AccountsHelperFactory(this.webViewUiProvider, this.getActivityProvider, this.webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, this.webUrlCheckerProvider, this.activityOrientationControllerProvider, 8), 4));
            this.challengeUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.sloth.performers.PerformerFactory(this.getActivityProvider, 23), 4));
            // The loading UI uses the same two inputs as the web view UI. The trailing index, 25
            // here and 26 there, selects a different binding.
            this.loadingUiProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.sloth.SlothFactory(new com.yandex.passport.internal.report.reporters.ReporterFactory(this.getActivityProvider, this.getProgressPropertiesProvider, 25), 4));
        }

        @Override
        public com.yandex.passport.internal.ui.common.LoadingUi getLoader() {
            return (com.yandex.passport.internal.ui.common.LoadingUi) loadingUiProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.challenge.ChallengeUi getUi() {
            return (com.yandex.passport.internal.ui.challenge.ChallengeUi) challengeUiProvider.get();
        }

        @Override
        public com.yandex.passport.internal.ui.common.web.WebViewSlab getWebSlab() {
            return (com.yandex.passport.internal.ui.common.web.WebViewSlab) webViewSlabProvider.get();
        }
    }
}
