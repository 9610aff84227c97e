/*
 * Supplies one dependency from a SlothDependencies object, chosen by the integer id fixed at
 * construction, so several of these providers can each expose a different field of the same owner.
 * get reads the owner's field anew on every call, casts it to the expected type and rejects null
 * through Dagger's Preconditions before returning it.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.ui.bouncer.model.ConnectivityStateHolder;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettings;
import com.yandex.passport.sloth.ui.string.SlothStringProvider;

import dagger.internal.Preconditions;

public final class DependencyProvider implements javax.inject.Provider {
    /**
     * Picks the branch in get: 0 activity, 1 application details, 2 debug information, 3
     * orientationLocker, 4 network status, 5 UI settings, 6 web view settings, 7 string
     * repository; any other value, including negatives, selects wishConsumer.
     */
    public final int id;
    /**
     * get does not cache what it reads, so a field changed on the owner shows up on the next call.
     */
    public final SlothDependencies owner;

    public DependencyProvider(SlothDependencies slothDependencies, int i) {
        this.id = i;
        this.owner = slothDependencies;
    }

    public final Object get() {
        switch (this.id) {
            case 0:
                Activity activity = (Activity) this.owner.activity;
                // checkNotNullFromProvides throws NullPointerException when the field is null, so
                // a missing dependency fails at lookup rather than later.
                Preconditions.checkNotNullFromProvides(activity);
                return activity;
            case 1:
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.owner.applicationDetailsProvider;
                Preconditions.checkNotNullFromProvides(applicationDetailsProvider);
                return applicationDetailsProvider;
            case 2:
                DebugInformationDelegate debugInformationDelegate = (DebugInformationDelegate) this.owner.debugInformationDelegate;
                Preconditions.checkNotNullFromProvides(debugInformationDelegate);
                return debugInformationDelegate;
            case 3:
                // The orientationLocker field is handed out typed as ClientInfoProvider.
                ClientInfoProvider clientInfoProvider = (ClientInfoProvider) this.owner.orientationLocker;
                Preconditions.checkNotNullFromProvides(clientInfoProvider);
                return clientInfoProvider;
            case 4:
                ConnectivityStateHolder connectivityStateHolder = (ConnectivityStateHolder) this.owner.slothNetworkStatus;
                Preconditions.checkNotNullFromProvides(connectivityStateHolder);
                return connectivityStateHolder;
            case 5:
                SlothDependencies2 slothDependencies2 = (SlothDependencies2) this.owner.slothUiSettings;
                Preconditions.checkNotNullFromProvides(slothDependencies2);
                return slothDependencies2;
            case 6:
                SlothWebViewSettings slothWebViewSettings = (SlothWebViewSettings) this.owner.slothWebViewSettings;
                Preconditions.checkNotNullFromProvides(slothWebViewSettings);
                return slothWebViewSettings;
            case 7:
                SlothStringProvider slothStringProvider = (SlothStringProvider) this.owner.stringRepository;
                Preconditions.checkNotNullFromProvides(slothStringProvider);
                return slothStringProvider;
            // Reached for 8 and for every id outside 0 to 7, returning wishConsumer as a
            // ProgressListener.
            default:
                ProgressListener progressListener = (ProgressListener) this.owner.wishConsumer;
                Preconditions.checkNotNullFromProvides(progressListener);
                return progressListener;
        }
    }
}
