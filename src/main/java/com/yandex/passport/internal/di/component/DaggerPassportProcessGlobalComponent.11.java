package com.yandex.passport.internal.di.component;

import com.yandex.passport.common.coroutine.CoroutineFactory;
import com.yandex.passport.common.coroutine.NoArgFactory;
import com.yandex.passport.internal.ContextUtilsFactory;
import com.yandex.passport.internal.config.ConfigComponentFactory;
import com.yandex.passport.internal.core.accounts.PrimaryServiceFactory;
import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.report.reporters.ReporterFactory;
import com.yandex.passport.internal.sloth.performers.IndexedProviderFactory;
import com.yandex.passport.internal.ui.bouncer.BouncerTimeTrackerHolder;
import com.yandex.passport.internal.ui.bouncer.model.LoginModelComponent;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.internal.ui.sloth.SlothProvider;
import com.yandex.passport.internal.ui.sloth.SlothUiContract;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothDependencies;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothUi;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothDependencies;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothProvider;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothUi;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoComponent;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoDependencyHolder;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoProvider;
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlabLayout;
import com.yandex.passport.sloth.data.SlothParams;

// Subcomponent implementations that wire the sloth screens and the bouncer model.
public final class DaggerPassportProcessGlobalComponent {
  /**
   * Wires the web card sloth screen. Each component builds its own provider graph from the holder
   * passed in, and takes debug info, coroutine scopes and application details from the parent
   * component.
   */
  public static final class AlmeVoSlothComponentImpl implements AlmeVoComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final AlmeVoSlothComponentImpl almeVoSlothComponentImpl = this;

    private gc.a_2 getActivityProvider;

    private gc.a_2 slothStringRepositoryImplProvider;

    private gc.a_2 activityOrientationControllerProvider;

    private gc.a_2 slothOrientationLockerImplProvider;

    private gc.a_2 slothDebugInformationDelegateImplProvider;

    private gc.a_2 slothNetworkStatusProvider;

    private gc.a_2 slothUiDependenciesFactoryProvider;

    private gc.a_2 standaloneWishConsumerProvider;

    private gc.a_2 getParametersProvider;

    private gc.a_2 provideSlothUiSettingsProvider;

    private gc.a_2 almeVoSlothSlabProvider;

    private gc.a_2 almeVoSlothUiProvider;

    /**
     * The parent is assigned before initialize runs because initialize reads three of the parent's
     * providers. Swapping these two lines would cause a NullPointerException.
     */
    private AlmeVoSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AlmeVoDependencyHolder almeVoDependencyHolderArg) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(almeVoDependencyHolderArg);
    }

    /**
     * Order matters here. Each factory captures the provider references it is given when it is
     * constructed, so a provider must be assigned before any factory that takes it is built.
     * Otherwise the factory holds null and fails only when get() is first called.
     */
    private void initialize(final AlmeVoDependencyHolder almeVoDependencyHolderArg) {
      // The trailing integer picks which value the shared factory class produces. Here 0 yields
      // the activity from the holder and 1 yields the parameters.
      AlmeVoProvider activityFactory = new AlmeVoProvider(almeVoDependencyHolderArg, 0);
      mb.g_2 activityProvider = (mb.g_2) (this.getActivityProvider = mb.c_2.b(new SlothDependencyFactory(activityFactory, 4)));
      // Unlike most providers here, this one and the debug information delegate are not passed
      // through mb.c_2.b.
      this.slothStringRepositoryImplProvider = new NoArgFactory(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      mb.g_2 orientationControllerProvider = (mb.g_2) (activityOrientationControllerProvider = mb.c_2.b(new SlothDependencyFactory(orientationControllerFactory, 4)));
      // The locker depends on the orientation controller, which depends on the activity. These
      // three must be built in that order.
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      this.slothOrientationLockerImplProvider = mb.c_2.b(new SlothDependencyFactory(orientationLockerFactory, 4));
      gc.a_2 debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      gc.a_2 getActivityProvider = this.getActivityProvider;
      gc.a_2 coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      gc.a_2 getActivityProvider1 = this.getActivityProvider;
      gc.a_2 slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      gc.a_2 coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      gc.a_2 slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      gc.a_2 slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      gc.a_2 slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      gc.a_2 applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      // The seven providers must stay in this order for selector 3, because the factory is
      // positional. Everything the slab needs from the screen environment comes in through here.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      gc.a_2 getActivityProvider2 = this.getActivityProvider;
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      this.standaloneWishConsumerProvider = mb.c_2.b(new SlothDependencyFactory(wishConsumerFactory, 4));
      // In this component the parameters provider is built before the UI settings, because the
      // settings factory takes it as an input. In the other two components it comes last because
      // nothing depends on it.
      AlmeVoProvider parametersFactory = new AlmeVoProvider(almeVoDependencyHolderArg, 1);
      mb.g_2 parametersProvider = (mb.g_2) (getParametersProvider = mb.c_2.b(new SlothDependencyFactory(parametersFactory, 4)));
      ServiceFactory uiSettingsFactory = new ServiceFactory(almeVoDependencyHolderArg, parametersProvider, 9);
      mb.g_2 uiSettingsProvider = mb.c_2.b(new SlothDependencyFactory(uiSettingsFactory, 4));
      provideSlothUiSettingsProvider = uiSettingsProvider;
      gc.a_2 slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      gc.a_2 standaloneWishConsumerProvider = this.standaloneWishConsumerProvider;
      // The web card slab needs the UI settings as well, which is why it uses a three-argument
      // factory. The auth SDK and standalone slabs use ContextUtilsFactory with two arguments.
      ConfigComponentFactory slabFactory = new ConfigComponentFactory(slothUiDependenciesFactoryProvider, standaloneWishConsumerProvider, uiSettingsProvider, 8);
      mb.g_2 slabProvider = mb.c_2.b(new SlothDependencyFactory(slabFactory, 4));
      almeVoSlothSlabProvider = slabProvider;
      gc.a_2 getActivityProvider3 = this.getActivityProvider;
      // The web card UI is built from the activity and the slab. The other two components build
      // their UI from the slab alone.
      ContextUtilsFactory uiFactory = new ContextUtilsFactory(getActivityProvider3, slabProvider, 10);
      almeVoSlothUiProvider = mb.c_2.b(new SlothDependencyFactory(uiFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      // The cast relies on selector 1 of AlmeVoProvider producing SlothParams. A mismatch there
      // shows up as a ClassCastException at this point, not at wiring time.
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public AlmeVoSlabLayout getUi() {
      return (AlmeVoSlabLayout) almeVoSlothUiProvider.get();
    }
  }

  /**
   * Wires the auth SDK sloth screen. Its graph matches the standalone one except for the selector
   * values of the slab and UI factories.
   */
  public static final class AuthSdkSlothComponentImpl implements AuthSdkSlothComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl = this;

    private gc.a_2 getActivityProvider;

    private gc.a_2 slothStringRepositoryImplProvider;

    private gc.a_2 activityOrientationControllerProvider;

    private gc.a_2 slothOrientationLockerImplProvider;

    private gc.a_2 slothDebugInformationDelegateImplProvider;

    private gc.a_2 slothNetworkStatusProvider;

    private gc.a_2 slothUiDependenciesFactoryProvider;

    private gc.a_2 standaloneWishConsumerProvider;

    private gc.a_2 authSdkSlothSlabProvider;

    private gc.a_2 authSdkSlothUiProvider;

    private gc.a_2 getParametersProvider;

    /**
     * The parent is assigned first because initialize reads its providers.
     */
    private AuthSdkSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AuthSdkSlothDependencies authSdkSlothDependenciesArg) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(authSdkSlothDependenciesArg);
    }

    /**
     * As in the web card component, each provider must be assigned before a factory that takes it
     * is constructed.
     */
    private void initialize(final AuthSdkSlothDependencies authSdkSlothDependenciesArg) {
      AuthSdkSlothProvider activityFactory = new AuthSdkSlothProvider(authSdkSlothDependenciesArg, 0);
      mb.g_2 activityProvider = (mb.g_2) (this.getActivityProvider = mb.c_2.b(new SlothDependencyFactory(activityFactory, 4)));
      this.slothStringRepositoryImplProvider = new NoArgFactory(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      mb.g_2 orientationControllerProvider = (mb.g_2) (activityOrientationControllerProvider = mb.c_2.b(new SlothDependencyFactory(orientationControllerFactory, 4)));
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      this.slothOrientationLockerImplProvider = mb.c_2.b(new SlothDependencyFactory(orientationLockerFactory, 4));
      gc.a_2 debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      gc.a_2 getActivityProvider = this.getActivityProvider;
      gc.a_2 coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      gc.a_2 getActivityProvider1 = this.getActivityProvider;
      gc.a_2 slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      gc.a_2 coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      gc.a_2 slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      gc.a_2 slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      gc.a_2 slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      gc.a_2 applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      gc.a_2 getActivityProvider2 = this.getActivityProvider;
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      mb.g_2 wishConsumerProvider = mb.c_2.b(new SlothDependencyFactory(wishConsumerFactory, 4));
      standaloneWishConsumerProvider = wishConsumerProvider;
      gc.a_2 slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // Selector 8 distinguishes the auth SDK slab from the standalone slab, which uses 7 with the
      // same inputs. Swapping the selectors would silently build the wrong slab.
      ContextUtilsFactory slabFactory = new ContextUtilsFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 8);
      mb.g_2 slabProvider = mb.c_2.b(new SlothDependencyFactory(slabFactory, 4));
      authSdkSlothSlabProvider = slabProvider;
      // Selector 17 yields the auth SDK UI. The standalone component uses 16 with the same factory
      // class.
      CoroutineFactory uiFactory = new CoroutineFactory(slabProvider, 17);
      authSdkSlothUiProvider = mb.c_2.b(new SlothDependencyFactory(uiFactory, 4));
      // Parameters are built last because no other provider in this component takes them as an
      // input.
      AuthSdkSlothProvider parametersFactory = new AuthSdkSlothProvider(authSdkSlothDependenciesArg, 1);
      getParametersProvider = mb.c_2.b(new SlothDependencyFactory(parametersFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public AuthSdkSlothUi getUi() {
      // The cast relies on selector 17 of CoroutineFactory producing an AuthSdkSlothUi.
      return (AuthSdkSlothUi) authSdkSlothUiProvider.get();
    }
  }

  /**
   * Wires the standalone sloth screen. Its graph matches the auth SDK component apart from the
   * slab selector (7) and the UI selector (16).
   */
  public static final class StandaloneSlothComponentImpl implements SlothUiContract {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final StandaloneSlothComponentImpl standaloneSlothComponentImpl = this;

    private gc.a_2 getActivityProvider;

    private gc.a_2 slothStringRepositoryImplProvider;

    private gc.a_2 activityOrientationControllerProvider;

    private gc.a_2 slothOrientationLockerImplProvider;

    private gc.a_2 slothDebugInformationDelegateImplProvider;

    private gc.a_2 slothNetworkStatusProvider;

    private gc.a_2 slothUiDependenciesFactoryProvider;

    private gc.a_2 standaloneWishConsumerProvider;

    private gc.a_2 standaloneSlothSlabProvider;

    private gc.a_2 standaloneSlothUiProvider;

    private gc.a_2 getParametersProvider;

    /**
     * The parent is assigned first because initialize reads its providers.
     */
    private StandaloneSlothComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        StandaloneSlothDependencies standaloneSlothDependenciesArg) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(standaloneSlothDependenciesArg);
    }

    /**
     * Providers are assigned in dependency order, running from activity to orientation controller,
     * locker, UI dependencies, wish consumer, slab and finally UI.
     */
    private void initialize(final StandaloneSlothDependencies standaloneSlothDependenciesArg) {
      SlothProvider activityFactory = new SlothProvider(standaloneSlothDependenciesArg, 0);
      mb.g_2 activityProvider = (mb.g_2) (this.getActivityProvider = mb.c_2.b(new SlothDependencyFactory(activityFactory, 4)));
      this.slothStringRepositoryImplProvider = new NoArgFactory(8);
      IndexedProviderFactory orientationControllerFactory = new IndexedProviderFactory(activityProvider, 5);
      mb.g_2 orientationControllerProvider = (mb.g_2) (activityOrientationControllerProvider = mb.c_2.b(new SlothDependencyFactory(orientationControllerFactory, 4)));
      IndexedProviderFactory orientationLockerFactory = new IndexedProviderFactory(orientationControllerProvider, 28);
      this.slothOrientationLockerImplProvider = mb.c_2.b(new SlothDependencyFactory(orientationLockerFactory, 4));
      gc.a_2 debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(debugInfoUtilProvider, 27);
      gc.a_2 getActivityProvider = this.getActivityProvider;
      gc.a_2 coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, coroutineScopesProvider, 16);
      gc.a_2 getActivityProvider1 = this.getActivityProvider;
      gc.a_2 slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      gc.a_2 coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      gc.a_2 slothOrientationLockerImplProvider = this.slothOrientationLockerImplProvider;
      gc.a_2 slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      gc.a_2 slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      gc.a_2 applicationDetailsProvider = passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider;
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider1, slothStringRepositoryImplProvider, coroutineScopesProvider1, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, applicationDetailsProvider, 3);
      gc.a_2 getActivityProvider2 = this.getActivityProvider;
      SlothDependencyFactory wishConsumerFactory = new SlothDependencyFactory(getActivityProvider2, 0);
      mb.g_2 wishConsumerProvider = mb.c_2.b(new SlothDependencyFactory(wishConsumerFactory, 4));
      standaloneWishConsumerProvider = wishConsumerProvider;
      gc.a_2 slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // Selector 7 gives the standalone slab. Selector 8 with the same inputs gives the auth SDK
      // slab.
      ContextUtilsFactory slabFactory = new ContextUtilsFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 7);
      mb.g_2 slabProvider = mb.c_2.b(new SlothDependencyFactory(slabFactory, 4));
      standaloneSlothSlabProvider = slabProvider;
      // Selector 16 gives the standalone UI. Selector 17 gives the auth SDK UI.
      CoroutineFactory uiFactory = new CoroutineFactory(slabProvider, 16);
      standaloneSlothUiProvider = mb.c_2.b(new SlothDependencyFactory(uiFactory, 4));
      SlothProvider parametersFactory = new SlothProvider(standaloneSlothDependenciesArg, 1);
      getParametersProvider = mb.c_2.b(new SlothDependencyFactory(parametersFactory, 4));
    }

    @Override
    public SlothParams getParams() {
      return (SlothParams) getParametersProvider.get();
    }

    @Override
    public StandaloneSlothUi getUi() {
      // The cast relies on selector 16 of CoroutineFactory producing a StandaloneSlothUi.
      return (StandaloneSlothUi) standaloneSlothUiProvider.get();
    }
  }

  /**
   * Wires the bouncer login model together with its actors, middlewares, reducer and time tracker.
   */
  public static final class BouncerModelComponentImpl implements LoginModelComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final BouncerModelComponentImpl bouncerModelComponentImpl = this;

    private gc.a_2 bouncerModelProvider;

    private gc.a_2 bouncerActorsProvider;

    private gc.a_2 bouncerMiddlewaresProvider;

    private gc.a_2 bouncerEventsProvider;

    private gc.a_2 bouncerWishMapperProvider;

    private gc.a_2 slothSessionFactoryProvider;

    private gc.a_2 routeActorProvider;

    private gc.a_2 challengeStartMiddlewareProvider;

    private gc.a_2 finishRegistrationActorProvider;

    private gc.a_2 startSlothMiddlewareProvider;

    private gc.a_2 deleteAccountActorProvider;

    private gc.a_2 getChildrenInfoUseCaseProvider;

    private gc.a_2 additionalInfoSaverProvider;

    private gc.a_2 accountSortUseCaseProvider;

    private gc.a_2 processEventActorProvider;

    private gc.a_2 setCurrentAccountMiddlewareProvider;

    private gc.a_2 selectAccountMiddlewareProvider;

    private gc.a_2 checkConnectionMiddlewareProvider;

    private gc.a_2 verifyResultActorProvider;

    private gc.a_2 loadAccountsMiddlewareProvider;

    private gc.a_2 sortAccountsMiddlewareProvider;

    private gc.a_2 restartActorProvider;

    private gc.a_2 challengeFinishMiddlewareProvider;

    private gc.a_2 processFallbackResultMiddlewareProvider;

    private gc.a_2 reloginActorProvider;

    /**
     * Filled from the time tracker holder passed to the constructor, so the model reports to the
     * tracker its creator owns.
     */
    private gc.a_2 getTimeTrackerProvider;

    private gc.a_2 showMansionMiddlewareProvider;

    private gc.a_2 selectChildMiddlewareProvider;

    private gc.a_2 getClientTokenActorProvider;

    private gc.a_2 deleteBlockedMiddlewareProvider;

    private gc.a_2 bouncerReducerProvider;

    /**
     * The parent is assigned before initialize so that the bouncer providers can be built from the
     * parent's providers.
     */
    private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        BouncerTimeTrackerHolder bouncerTimeTrackerHolderArg) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(bouncerTimeTrackerHolderArg);
    }
  }
}
