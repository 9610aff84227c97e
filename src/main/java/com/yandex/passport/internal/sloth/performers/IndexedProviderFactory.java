/*
 * Builds one of thirty kinds of object on demand. The kind is chosen by a fixed integer id, and a
 * single wrapped provider supplies the value that becomes the new object's only constructor
 * argument. The same class can be wrapped many times, once per id, so each instance acts as a
 * provider for one type. Every get() asks the wrapped provider for a value and constructs a new
 * object. Nothing is cached here, so a caller that needs one shared instance must cache or scope
 * it itself.
 */
package com.yandex.passport.internal.sloth.performers;

import android.app.Activity;
import android.content.Context;

import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider;
import com.yandex.passport.internal.properties.PassportProperties2;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.ReporterFeatureGate;
import com.yandex.passport.internal.sloth.WebAmEulaSupport;
import com.yandex.passport.internal.sloth.credentialmanager.CredentialManagerDelegate;
import com.yandex.passport.internal.storage.AccountStorage;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.error.ErrorMessageLayout;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView;
import com.yandex.passport.internal.ui.bouncer.model.BrowserEventReporter;
import com.yandex.passport.internal.ui.bouncer.model.ReporterHolder;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BrowserEventMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ClientTokenMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReportBadgesMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReportBadgesOnStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ReportFeatureMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.sloth.PrimarySlothHolder;
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountLogoHolder;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutContainer;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenFactory;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheet;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.common.web.WebEulaHandler;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder;
import com.yandex.passport.internal.ui.domik.CommonViewModelHolder2;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.OrientationLocker;
import com.yandex.passport.internal.ui.sloth.PrimarySlothPerformHolder;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;

public final class IndexedProviderFactory implements javax.inject.Provider {
    /**
     * Fixed at construction. Ids 0 to 28 pick named cases, and any other value, negative ones
     * included, falls to the default.
     */
    public final int id;
    /**
     * Its value is cast to whatever the chosen case needs. An id paired with a provider of the
     * wrong type therefore fails with ClassCastException when get() runs, not at construction.
     */
    public final javax.inject.Provider provider;

    /**
     * The provider comes first and the id second, the reverse of the field order.
     */
    public IndexedProviderFactory(javax.inject.Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    // The id selects which object is built from the wrapped provider's value.
    @Override
    public final Object get() {
        int i = this.id;
        switch (i) {
            // Cases 0 and 4 take a Context. Cases 5 to 7 and 19 to 23 each build their object
            // around the Activity the provider returns.
            case 0:
                Context context = (Context) this.provider.get();
                return new PhoneRegionCodePerformer(context);
            // Case 1 builds the performer that answers client-id commands. A null properties value
            // is passed through unchanged and later makes that performer reply with an empty
            // status.
            case 1:
                PassportProperties2 passportProperties2 = (PassportProperties2) this.provider.get();
                return new AccountTypeCommandPerformer(passportProperties2);
            case 2:
                ExperimentsProvider experimentsProvider = (ExperimentsProvider) this.provider.get();
                return new SavedExperimentsPerformer(experimentsProvider);
            case 3:
                return new SaveLoginCredentialsPerformer((CredentialManagerDelegate) this.provider.get());
            case 4:
                Context context2 = (Context) this.provider.get();
                return new AccountStorage(context2);
            case 5:
                // Case 28 expects an ActivityOrientationController, the type case 5 produces. The
                // two can be chained by using a case-5 factory as the provider of a case-28 one.
                Activity activity = (Activity) this.provider.get();
                return new ActivityOrientationController(activity);
            case 6:
                Activity activity2 = (Activity) this.provider.get();
                return new ErrorSlabView(activity2);
            case 7:
                Activity activity3 = (Activity) this.provider.get();
                return new ErrorMessageLayout(activity3);
            case 8:
                // Cases 8 and 12 both take a ReporterFeatureGate, and cases 15 and 16 both take a
                // BadgesReporter, so one upstream provider can feed several factories.
                return new ReporterHolder((ReporterFeatureGate) this.provider.get());
            case 9:
                // Cases 9 to 17 each wrap one dependency in a middleware object.
                return new ChallengeMiddleware((ChallengeHelper) this.provider.get());
            case 10:
                return new DeleteAccountMiddleware((DeleteAccountUseCase) this.provider.get());
            case 11:
                return new ClientTokenMiddleware((GetClientTokenUseCase) this.provider.get());
            case 12:
                return new ReportFeatureMiddleware((ReporterFeatureGate) this.provider.get());
            case 13:
                return new BrowserEventMiddleware((BrowserEventReporter) this.provider.get());
            case 14:
                return new RouteMiddleware((CurrentAccountProvider) this.provider.get());
            case 15:
                return new ReportBadgesMiddleware((BadgesReporter) this.provider.get());
            case 16:
                return new ReportBadgesOnStartMiddleware((BadgesReporter) this.provider.get());
            case 17:
                return new SetCurrentAccountMiddleware((SetCurrentAccountUseCase) this.provider.get());
            case 18:
                // Case 18 and the default both take a PerformerRegistry, the object
                // PerformersFactory produces. They differ only in the holder type built around it.
                return new PrimarySlothHolder((PerformerRegistry) this.provider.get());
            case 19:
                Activity activity4 = (Activity) this.provider.get();
                return new AccountLogoHolder(activity4);
            case 20:
                Activity activity5 = (Activity) this.provider.get();
                return new RoundaboutBottomSheet(activity5);
            case 21:
                Activity activity6 = (Activity) this.provider.get();
                return new RoundaboutContainer(activity6);
            case 22:
                Activity activity7 = (Activity) this.provider.get();
                return new RoundaboutFullscreenFactory(activity7);
            case 23:
                Activity activity8 = (Activity) this.provider.get();
                return new ChallengeUi(activity8);
            case 24:
                return new WebEulaHandler((WebAmEulaSupport) this.provider.get());
            case 25:
                // Cases 25 and 26 build two different holders from the same DomikViewModel type.
                return new CommonViewModelHolder2((DomikViewModel) this.provider.get());
            case 26:
                return new CommonViewModelHolder((DomikViewModel) this.provider.get());
            case 27:
                return new DebugInformationDelegate((DebugInfoUtil) this.provider.get());
            case 28:
                return new OrientationLocker((ActivityOrientationController) this.provider.get());
            default:
                // Reached for any id outside 0 to 28, so an out-of-range id yields a
                // PrimarySlothPerformHolder rather than an error. The provider must still return a
                // PerformerRegistry.
                return new PrimarySlothPerformHolder((PerformerRegistry) this.provider.get());
        }
    }
}
