package com.yandex.passport.internal.di.component;

import caching.KeyFactory2;
import com.yandex.passport.common.coroutine.CoroutineFactory;
import com.yandex.passport.common.coroutine.ProviderHolder;
import com.yandex.passport.internal.badges.ComponentFactory;
import com.yandex.passport.internal.core.accounts.PrimaryServiceFactory;
import com.yandex.passport.internal.core.accounts.SecondaryServiceFactory;
import com.yandex.passport.internal.di.module.ServiceFactory;
import com.yandex.passport.internal.flags.experiments.ExperimentFactory;
import com.yandex.passport.internal.report.reporters.ReporterFactory;
import com.yandex.passport.internal.sloth.performers.IndexedProviderFactory;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity2;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverProvider;
import com.yandex.passport.internal.ui.challenge.delete.DeleteSlothSlab;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponentBuilderExt;
import com.yandex.passport.internal.ui.common.RoundaboutProgressLayout;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.sloth.SlothDependencyFactory;
import com.yandex.passport.sloth.data.SlothParams;

import providers.DependencyProvider;

public final class DaggerPassportProcessGlobalComponent {

  // Activity-scoped component for the delete-forever challenge screen.
  public static final class DeleteForeverActivityComponentImpl implements DeleteForeverComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl = this;

    private DependencyProvider getActivityProvider;

    private DependencyProvider getProgressPropertiesProvider;

    private DependencyProvider webViewUiProvider;

    private DependencyProvider webViewControllerProvider;

    private DependencyProvider webUrlCheckerProvider;

    private DependencyProvider activityOrientationControllerProvider;

    private DependencyProvider webViewSlabProvider;

    private DependencyProvider challengeUiProvider;

    private DependencyProvider loadingUiProvider;

    private DependencyProvider slothStringRepositoryImplProvider;

    private DependencyProvider slothOrientationLockerImplProvider;

    private DependencyProvider slothDebugInformationDelegateImplProvider;

    private DependencyProvider slothNetworkStatusProvider;

    private DependencyProvider slothUiDependenciesFactoryProvider;

    private DependencyProvider baseSlothUiSettingsProvider;

    private DependencyProvider standaloneWishConsumerProvider;

    private DependencyProvider getPropertiesProvider;

    private DependencyProvider provideSlothWebViewSettingsProvider;

    private DependencyProvider deleteForeverSlothSlabProvider;

    private DependencyProvider deleteForeverSlothUiProvider;

    private DependencyProvider getSlothParamsProvider;

    private DeleteForeverActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        DeleteForeverActivity2 deleteForeverActivity) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(deleteForeverActivity);
    }

    /**
     * Order matters: each provider reads fields assigned on earlier lines, so moving a line above
     * the provider it takes would pass null into the factory. Every provider here is built once
     * per activity instance and lives as long as this component.
     */
    private void initialize(final DeleteForeverActivity2 deleteForeverActivity) {
      // Most entries are wrapped in KeyFactory2.provider, and the other providers read this field
      // rather than a fresh factory, so they share one activity provider.
      this.getActivityProvider = KeyFactory2.provider(new SlothDependencyFactory(new ExperimentFactory(1, deleteForeverActivity), 4));
      this.getProgressPropertiesProvider = KeyFactory2.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 0), 4));
      this.webViewUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 26), 4));
      this.webViewControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(new CoroutineFactory(webViewUiProvider, 15), 4));
      // Not wrapped in KeyFactory2.provider, unlike its neighbours, so the wrapping stays off this
      // entry; the shared slothEulaSupportProvider comes from the process-wide component.
      this.webUrlCheckerProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
      this.activityOrientationControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 5), 4));
      // Takes six providers, among them webViewUiProvider, getActivityProvider and
      // webViewControllerProvider, so it must stay after all three and after the orientation and
      // URL-checker entries.
      this.webViewSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(new SecondaryServiceFactory(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider, 8), 4));
      this.challengeUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 23), 4));
      this.loadingUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 25), 4));
      // Built from no other provider; the string repository is used only by
      // slothUiDependenciesFactoryProvider below.
      this.slothStringRepositoryImplProvider = new ProviderHolder(8);
      this.slothOrientationLockerImplProvider = KeyFactory2.provider(new SlothDependencyFactory(new IndexedProviderFactory(activityOrientationControllerProvider, 28), 4));
      // Both this and the network-status entry are left unwrapped, and the UI-dependencies factory
      // takes them as they are.
      this.slothDebugInformationDelegateImplProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider, 27);
      this.slothNetworkStatusProvider = new ReporterFactory(getActivityProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, 16);
      // Joins activity-scoped providers with three taken from the process-wide component; every
      // argument must already be assigned above.
      this.slothUiDependenciesFactoryProvider = new PrimaryServiceFactory(getActivityProvider, slothStringRepositoryImplProvider, passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, passportProcessGlobalComponentImpl.applicationDetailsProviderImplProvider, 3);
      this.baseSlothUiSettingsProvider = KeyFactory2.provider(new SlothDependencyFactory(new ReporterFactory(getProgressPropertiesProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 23), 4));
      // The inner SlothDependencyFactory takes getActivityProvider directly with a second argument
      // of 0, while the outer one uses 4 as elsewhere.
      this.standaloneWishConsumerProvider = KeyFactory2.provider(new SlothDependencyFactory(new SlothDependencyFactory(getActivityProvider, 0), 4));
      // Same DeleteForeverProvider source as getProgressPropertiesProvider and
      // getSlothParamsProvider; only the second argument, 0, 1 or 2, tells them apart.
      this.getPropertiesProvider = KeyFactory2.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 1), 4));
      this.provideSlothWebViewSettingsProvider = KeyFactory2.provider(new SlothDependencyFactory(new ServiceFactory(deleteForeverActivity, getPropertiesProvider, 7), 4));
      // The slab needs the UI-dependencies factory, base settings, wish consumer and web-view
      // settings, so it comes after all four.
      this.deleteForeverSlothSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(new ComponentFactory(slothUiDependenciesFactoryProvider, baseSlothUiSettingsProvider, standaloneWishConsumerProvider, provideSlothWebViewSettingsProvider, 5), 4));
      // deleteForeverSlothUiProvider is built on the slab provider and has to follow it.
      this.deleteForeverSlothUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new CoroutineFactory(deleteForeverSlothSlabProvider, 14), 4));
      this.getSlothParamsProvider = KeyFactory2.provider(new SlothDependencyFactory(new DeleteForeverProvider(deleteForeverActivity, 2), 4));
    }

    @Override
    public DeleteSlothSlab getDeleteForeverSlothUi() {
      // Casts to the interface type; the provider must yield a DeleteSlothSlab or this throws
      // ClassCastException.
      return (DeleteSlothSlab) deleteForeverSlothUiProvider.get();
    }

    @Override
    public ChallengeUi getUi() {
      return (ChallengeUi) challengeUiProvider.get();
    }

    @Override
    public RoundaboutProgressLayout getLoader() {
      return (RoundaboutProgressLayout) loadingUiProvider.get();
    }

    @Override
    public WebViewController getWebSlab() {
      return (WebViewController) webViewSlabProvider.get();
    }

    @Override
    public SlothParams getSlothParams() {
      // getSlothParamsProvider is built from the activity passed to the constructor, with selector
      // 2.
      return (SlothParams) getSlothParamsProvider.get();
    }
  }

  // Activity-scoped component for the logout challenge screen.
  public static final class LogoutActivityComponentImpl implements LogoutComponentBuilderExt {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final LogoutActivityComponentImpl logoutActivityComponentImpl = this;

    private DependencyProvider getActivityProvider;

    private DependencyProvider getProgressPropertiesProvider;

    private DependencyProvider webViewUiProvider;

    private DependencyProvider webViewControllerProvider;

    private DependencyProvider webUrlCheckerProvider;

    private DependencyProvider activityOrientationControllerProvider;

    private DependencyProvider webViewSlabProvider;

    private DependencyProvider challengeUiProvider;

    private DependencyProvider loadingUiProvider;

    private LogoutActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        LogoutActivity logoutActivity) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(logoutActivity);
    }

    /**
     * Same order rule as the delete-forever setup: every provider takes only fields assigned on
     * earlier lines.
     */
    private void initialize(final LogoutActivity logoutActivity) {
      this.getActivityProvider = KeyFactory2.provider(new SlothDependencyFactory(new ExperimentFactory(1, logoutActivity), 4));
      // Here progress properties come from ExperimentFactory with selector 6, not from
      // DeleteForeverProvider as on the delete-forever screen.
      this.getProgressPropertiesProvider = KeyFactory2.provider(new SlothDependencyFactory(new ExperimentFactory(6, logoutActivity), 4));
      this.webViewUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 26), 4));
      this.webViewControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(new CoroutineFactory(webViewUiProvider, 15), 4));
      // Left unwrapped, as in the delete-forever component; it reuses the process-wide
      // slothEulaSupportProvider.
      this.webUrlCheckerProvider = new IndexedProviderFactory(passportProcessGlobalComponentImpl.slothEulaSupportProvider, 24);
      this.activityOrientationControllerProvider = KeyFactory2.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 5), 4));
      this.webViewSlabProvider = KeyFactory2.provider(new SlothDependencyFactory(new SecondaryServiceFactory(webViewUiProvider, getActivityProvider, webViewControllerProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider, activityOrientationControllerProvider, 8), 4));
      this.challengeUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new IndexedProviderFactory(getActivityProvider, 23), 4));
      // Shares getActivityProvider and getProgressPropertiesProvider with webViewUiProvider,
      // differing only in the selector value, 25 against 26.
      this.loadingUiProvider = KeyFactory2.provider(new SlothDependencyFactory(new ReporterFactory(getActivityProvider, getProgressPropertiesProvider, 25), 4));
    }

    @Override
    public ChallengeUi getUi() {
      return (ChallengeUi) challengeUiProvider.get();
    }

    @Override
    public RoundaboutProgressLayout getLoader() {
      return (RoundaboutProgressLayout) loadingUiProvider.get();
    }

    @Override
    public WebViewController getWebSlab() {
      return (WebViewController) webViewSlabProvider.get();
    }
  }
}
