/*
 * Holds a value computed on first access by CookieManagerProvider.INSTANCE, then reused.
 */
package com.yandex.passport.sloth;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SlothLazyHolder {
    public final Lazy lazyValue = LazyKt.lazy(CookieManagerProvider.INSTANCE);
}
