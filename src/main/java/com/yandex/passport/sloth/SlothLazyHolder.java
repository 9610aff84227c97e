package com.yandex.passport.sloth;

import lazy.LazyFactory;
import lazy.LazyValue;

/**
 * Each holder makes its own lazy value from the CookieManagerProvider initializer.
 */
public final class SlothLazyHolder {
    public final LazyValue lazyValue = LazyFactory.create(CookieManagerProvider.INITIALIZER);
}
