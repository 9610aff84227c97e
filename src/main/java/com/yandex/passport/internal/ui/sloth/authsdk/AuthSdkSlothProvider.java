/*
 * Supplies injected values from AuthSdkSlothDependencies: variant 0 returns the activity, and any
 * other variant returns the SlothParams. Both go through a not-null check first.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthSdkSlothProvider implements Provider {

    public final int variant;

    public final AuthSdkSlothDependencies dependencies;

    public AuthSdkSlothProvider(AuthSdkSlothDependencies authSdkSlothDependencies, int i) {
        this.variant = i;
        this.dependencies = authSdkSlothDependencies;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                AuthSdkSlothActivity authSdkSlothActivity = this.dependencies.activity;
                // Throws at once if the activity field is null, so the code receiving it never
                // gets null.
                Preconditions.checkNotNullFromProvides(authSdkSlothActivity);
                return authSdkSlothActivity;
            default:
                SlothParams slothParams = this.dependencies.params;
                Preconditions.checkNotNullFromProvides(slothParams);
                return slothParams;
        }
    }
}
