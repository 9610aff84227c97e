/*
 * Supplies one of two values from DomikModuleParams on each get call. The kind fixed at
 * construction picks the value: 0 yields the activity, and any other value yields the login
 * properties.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.properties.LoginProperties;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DomikProvider implements Provider {
    public final int kind;
    public final DomikModuleParams module;

    /**
     * The kind is not validated, so any value other than 0 falls to the login properties branch.
     */
    public DomikProvider(DomikModuleParams domikModule, int i) {
        this.kind = i;
        this.module = domikModule;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.module.activity;
            // The login properties pass through Preconditions.checkNotNullFromProvides before being returned; the activity in case
            // 0 does not.
            default:
                LoginProperties loginProperties = this.module.loginProperties;
                Preconditions.checkNotNullFromProvides(loginProperties);
                return loginProperties;
        }
    }
}
