/*
 * Holds three static ProviderHolder instances, built once at class initialization with the
 * arguments 5, 6 and 7 and shared by all users.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.common.coroutine.ProviderHolder;

public abstract class CoroutineDispatcherPools
{
    public static final ProviderHolder pool5;
    public static final ProviderHolder pool6;
    public static final ProviderHolder pool7;

    static {
        pool5 = new ProviderHolder(5);
        pool6 = new ProviderHolder(6);
        pool7 = new ProviderHolder(7);
    }
}
