/*
 * Exposes one static ProviderHolder, created once at class initialization and shared by every
 * reader of defaultDispatcher.
 */
package com.yandex.passport.internal.common;

import com.yandex.passport.common.coroutine.ProviderHolder;

public abstract class CommonCoroutines {
    public static final ProviderHolder defaultDispatcher = new ProviderHolder(1);

}
