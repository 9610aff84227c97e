/*
 * Every get returns a new SlothLazyHolder, so holders are never shared.
 */
package com.yandex.passport.sloth;

import providers.Provider;

public final class SlothHolderProvider implements Provider {
    @Override
    public final Object get() {
        return new SlothLazyHolder();
    }
}
